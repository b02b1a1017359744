/*
 * Checks the gallery grid and the detail screen of one capture against real files in the app's
 * external Pictures folder. capture writes those files with chosen modified times, detail opens
 * the detail activity for one of them, and idle advances the main looper by a second so posted
 * loads and bindings settle. Touch input for the pinch is built by hand. Video playback is driven
 * through Robolectric's VideoView shadow by calling its prepared and completion listeners
 * directly.
 */
package com.lanrevex.labs.faceswaplive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrevex.labs.faceswaplive.databinding.ActivityGalleryBinding;
import com.lanrevex.labs.faceswaplive.databinding.ActivityGalleryDetailBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private static File capture(String name, long modified) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only .jpg names get a decodable 40x30 JPEG; other names stay empty files.
            if (name.endsWith(".jpg")) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // The modified time sets the newest-first order that the grid shows.
        file.setLastModified(modified);
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static ActivityGalleryDetailBinding detail(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryDetailActivity.class).putExtra(GalleryDetailActivity.EXTRA_PATH, file.getPath());
        GalleryDetailActivity activity = Robolectric.buildActivity(GalleryDetailActivity.class, intent).setup().get();
        idle();
        // The binding is found through the control panel view that it owns.
        return DataBindingUtil.findBinding(activity.findViewById(R.id.act_galdetail_controlspanel));
    }

    @Test
    public void emptyGalleryShowsNoPhotosLabel() {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        ActivityGalleryBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.noPhotosTextView));
        assertTrue(binding.noPhotosTextView.isShown());
        // With no files, the adapter holds no items and the no-photos label shows.
        assertEquals(0, binding.galleryView.getAdapter().getItemCount());
    }

    @Test
    public void galleryListsNewestFirstInGridAndOpensTappedItem() throws IOException {
        File photo = capture("IMG_1.jpg", 1000000);
        capture("VID_2.mp4", 2000000);
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        idle();
        ActivityGalleryBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.noPhotosTextView));
        assertEquals(View.GONE, binding.noPhotosTextView.getVisibility());
        assertEquals(3, ((GridLayoutManager) binding.galleryView.getLayoutManager()).getSpanCount());
        // The video, modified later, comes first and the photo second.
        ViewGroup first = (ViewGroup) binding.galleryView.getChildAt(0);
        ViewGroup second = (ViewGroup) binding.galleryView.getChildAt(1);
        // Each cell's second child is visible only for a video.
        assertEquals(View.VISIBLE, first.getChildAt(1).getVisibility());
        assertEquals(View.GONE, second.getChildAt(1).getVisibility());
        // The photo cell's image holds a decoded bitmap.
        assertNotNull(((BitmapDrawable) ((ImageView) second.getChildAt(0)).getDrawable()).getBitmap());

        // Tapping the photo cell opens the detail screen with that file's path.
        second.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(photo.getPath(), opened.getStringExtra(GalleryDetailActivity.EXTRA_PATH));
    }

    @Test
    public void photoDetailShowsPictureWithPinchZoom() throws IOException {
        ActivityGalleryDetailBinding binding = detail(capture("IMG_1.jpg", 1000000));
        ImageView image = binding.imageViewGalleryDetailItem;
        assertEquals(View.GONE, binding.actGaldetailVideoview.getVisibility());
        // A width of 40 proves that the captured JPEG itself was decoded into the view.
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 100, 100));
        // A second pointer goes down 100 px below the first, with index 1 packed into the action.
        image.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200));
        for (int i = 1; i <= 5; i++) {
            // Each move spreads the pointers 60 px further apart: at the fifth move the span is
            // 400 against the starting 100, a total pinch of 4, which is under the clamp of 5.
            image.dispatchTouchEvent(touch(t + 20 * i, MotionEvent.ACTION_MOVE, 100 - 30 * i, 200 + 30 * i));
        }
        // The check asks only for more than 1.5, not for the exact ratio.
        assertTrue(image.getScaleX() > 1.5f);
    }

    private static MotionEvent touch(long time, int action, float first, float second) {
        // Both pointers share x = 100, so the pinch is purely vertical and is set by the first and
        // second y values.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100;
            coords[i].y = i == 0 ? first : second;
        }
        // ACTION_DOWN carries only the first pointer; every later event carries both.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        return MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void videoDetailPlaysAndHidesControlsWhilePlaying() throws IOException {
        File video = capture("VID_1.mp4", 1000000);
        ActivityGalleryDetailBinding binding = detail(video);
        assertEquals(View.GONE, binding.imageViewGalleryDetailItem.getVisibility());
        ShadowVideoView player = shadowOf(binding.actGaldetailVideoview);
        // Robolectric's video shadow records the path and the start call made by loadVideo.
        assertEquals(video.getPath(), player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // Calling the listener that the view model registered sets isVideoPlaying, which hides
        // share and delete after idle.
        player.getOnPreparedListener().onPrepared(null);
        idle();
        assertEquals(View.GONE, binding.detailShareButton.getVisibility());
        assertEquals(View.GONE, binding.detailDeleteButton.getVisibility());
        // Completion clears isVideoPlaying, and both buttons show again.
        player.getOnCompletionListener().onCompletion(null);
        idle();
        assertTrue(binding.detailShareButton.isShown());
        assertTrue(binding.detailDeleteButton.isShown());
    }

    @Test
    public void detailBindingPassWithoutValuesKeepsControls() throws IOException {
        ActivityGalleryDetailBinding binding = detail(capture("IMG_1.jpg", 1000000));
        // A null playing flag must not hide the controls.
        binding.getViewModel().isVideoPlaying.set(null);
        binding.executePendingBindings();
        assertTrue(binding.detailShareButton.isShown());
        // A binding pass with no view model at all must not hide them either.
        binding.setViewModel(null);
        binding.executePendingBindings();
        assertTrue(binding.detailDeleteButton.isShown());
    }

    @Test
    public void shareSendsFileWithItsType() throws IOException {
        File photo = capture("IMG_1.jpg", 1000000);
        ActivityGalleryDetailBinding binding = detail(photo);
        binding.detailShareButton.performClick();
        // The test reads the chooser from the application's shadow; the send intent is wrapped
        // inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The stream is the file URI of the capture.
        assertEquals(Uri.fromFile(photo), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRemovesFileClosesDetailAndGalleryForgetsIt() throws IOException {
        File photo = capture("IMG_1.jpg", 1000000);
        // The gallery is started before the file is deleted, so only a reload can make it forget
        // the photo.
        ActivityController<GalleryActivity> gallery = Robolectric.buildActivity(GalleryActivity.class).setup();
        ActivityGalleryDetailBinding binding = detail(photo);
        binding.detailDeleteButton.performClick();
        assertFalse(photo.exists());
        assertTrue(((GalleryDetailActivity) binding.getRoot().getContext()).isFinishing());
        // Pausing and resuming the gallery must refresh its list from the folder.
        gallery.pause().resume();
        ActivityGalleryBinding list = DataBindingUtil.findBinding(gallery.get().findViewById(R.id.noPhotosTextView));
        assertEquals(0, list.galleryView.getAdapter().getItemCount());
        assertTrue(list.noPhotosTextView.isShown());
    }
}

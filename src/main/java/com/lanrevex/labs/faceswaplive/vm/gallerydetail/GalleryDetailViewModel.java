/*
 * Backs the detail screen for one capture, which is treated as a video or a photo by an .mp4
 * suffix fixed at construction. Exactly one of getImagePath and getVideoPath is non-null, so
 * loadVideo skips a photo and the image loader gets null for a video. The video view's prepared
 * and completion callbacks flip isVideoPlaying, and GalleryTest shows that this hides share and
 * delete while playback runs. Delete removes the file and closes the screen; share sends the file
 * through a chooser.
 */
package com.lanrevex.labs.faceswaplive.vm.gallerydetail;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.devbrackets.android.exomedia.EMVideoView;
import com.lanrevex.labs.faceswaplive.R;
import com.lanrevex.labs.faceswaplive.vm.entry.EntryViewModel;

import java.io.File;

/**
 * One capture: a photo shown with pinch zoom, or a video played; share and delete.
 */
public class GalleryDetailViewModel {
    public final ObservableField<Boolean> isVideo;
    public final ObservableField<Boolean> isVideoPlaying = new ObservableField<>(false);
    private final Activity activity;
    private final String path;

    public GalleryDetailViewModel(Activity activity, String path, EMVideoView videoView) {
        this.activity = activity;
        this.path = path;
        isVideo = new ObservableField<>(path.endsWith(".mp4"));
        // Both listeners are set even for a photo, where loadVideo never starts the player.
        videoView.setOnPreparedListener(player -> isVideoPlaying.set(true));
        videoView.setOnCompletionListener(player -> isVideoPlaying.set(false));
    }

    public String getImagePath() {
        return isVideo.get() ? null : path;
    }

    public String getVideoPath() {
        return isVideo.get() ? path : null;
    }

    public void onDeleteClick(View view) {
        new File(path).delete();
        activity.finish();
    }

    public void onShareClick(View view) {
        // The MIME type follows the same suffix test, and the stream is a file URI of the path.
        Intent send = new Intent(Intent.ACTION_SEND).setType(isVideo.get() ? "video/mp4" : "image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
    }

    public static void loadVideo(EMVideoView view, String path) {
        if (path == null) {
            return;
        }
        view.setVideoPath(path);
        view.start();
    }

    /**
     * Shows the picture; a pinch zooms it between one and five times.
     */
    public static void loadAndZoomImage(final ImageView view, String path) {
        EntryViewModel.loadImage(view, path);
        final ScaleGestureDetector detector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector gesture) {
                // The new scale is clamped to 1..5: at 4x a factor of 1.5 gives 6, which is held
                // at 5; at 1x a factor of 0.8 gives 0.8, which is held at 1.
                float scale = Math.max(1f, Math.min(view.getScaleX() * gesture.getScaleFactor(), 5f));
                view.setScaleX(scale);
                view.setScaleY(scale);
                return true;
            }
        });
        view.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }
}

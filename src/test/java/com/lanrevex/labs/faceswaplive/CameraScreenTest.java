/*
 * Drives the camera screen through its data binding under Robolectric. Each test clicks bound
 * controls and then checks view state, the EntryViewModel's observables, the FaceSwapRenderer's
 * modes and settings, the intents started, and the files in the Pictures folder. A fresh
 * EntryActivity is built before every test. Behaviour that depends on time is checked by advancing
 * the main looper's fake clock and then flushing pending bindings.
 */
package com.lanrevex.labs.faceswaplive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.lanrevex.labs.faceswaplive.databinding.ActivityEntryBinding;
import com.lanrevex.labs.faceswaplive.databinding.SettingsOverlayBinding;
import com.lanrevex.labs.faceswaplive.renderer.FaceSwapRenderer;
import com.lanrevex.labs.faceswaplive.vm.entry.EntryViewModel;
import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {
    private EntryActivity activity;
    private ActivityEntryBinding binding;
    private EntryViewModel viewModel;
    private FaceSwapRenderer renderer;

    @Before
    public void start() {
        // setup runs the activity through create, start and resume, so the bound views are
        // attached and visible before any click.
        activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        binding = DataBindingUtil.findBinding(activity.findViewById(R.id.act_entry_glsurfview));
        viewModel = binding.getViewModel();
        // The renderer is read through the view model, so assertions see the same instance that
        // the controls drive.
        renderer = viewModel.getRenderer();
    }

    private void idle(long millis) {
        // Advancing the looper's clock runs delayed posts such as the recording ticker.
        // executePendingBindings then pushes observable changes into the views, which the isShown
        // and getVisibility checks need.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        binding.executePendingBindings();
    }

    private String[] gallery() {
        String[] names = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list();
        // The names are sorted so that indexes are stable, because File.list returns them in no
        // set order.
        Arrays.sort(names);
        return names;
    }

    @Test
    public void takePictureSavesJpegsAndShowsTheLastOnCameraRoll() {
        binding.cameraButton.performClick();
        binding.cameraButton.performClick();
        // idle(0) runs only the work already queued, without moving the clock.
        idle(0);
        String[] names = gallery();
        assertEquals(2, names.length);
        for (String name : names) {
            assertTrue(name, name.matches("IMG_\\d+\\.jpg"));
        }
        // The share image is expected to be the capture whose name sorts last.
        assertEquals(names[1], new File(viewModel.shareImage.get()).getName());
        Bitmap shown = ((RoundedDrawable) binding.camerarollButton.getDrawable()).getSourceBitmap();
        // A thumbnail as wide as the preview surface shows that the camera roll button holds the
        // full-size frame.
        assertEquals(binding.actEntryGlsurfview.getWidth(), shown.getWidth());
    }

    @Test
    public void recordCountsSecondsAndStopResetsTicker() {
        binding.recordButton.performClick();
        idle(0);
        assertTrue(viewModel.isRecording.get());
        // The video file already exists as soon as recording starts.
        assertTrue(gallery()[0].matches("VID_\\d+\\.mp4"));
        // The first child of the bottom bar carries the red or white background that marks the
        // recording state.
        View recordBar = ((ViewGroup) binding.bottomBar).getChildAt(0);
        assertEquals(activity.getColor(R.color.colorFSLRedBarBG), ((ColorDrawable) recordBar.getBackground()).getColor());
        assertTrue(binding.recordingTimerTextView.isShown());
        idle(2000);
        // Two seconds of looper time read as 00:02, so the ticker counts whole seconds of looper
        // time.
        assertEquals("00:02", binding.recordingTimerTextView.getText().toString());
        binding.recordButton.performClick();
        // Three more seconds pass after stopping, so a ticker that was still running would have
        // moved past 00:00.
        idle(3000);
        assertFalse(viewModel.isRecording.get());
        assertEquals("00:00", viewModel.recordingTicker.get());
        assertEquals(View.GONE, binding.recordingTimerTextView.getVisibility());
        assertEquals(activity.getColor(R.color.colorFSLWhiteBarBG), ((ColorDrawable) recordBar.getBackground()).getColor());
    }

    @Test
    public void switchCameraTogglesRendererCamera() {
        binding.cameraSwitchButton.performClick();
        // The screen opens on the front camera, so one click switches to the back camera.
        assertFalse(renderer.isFrontCamera());
        binding.cameraSwitchButton.performClick();
        assertTrue(renderer.isFrontCamera());
    }

    @Test
    public void faceAndSwapModes() {
        // The photo/mask row is forced visible first, so the test can see swap mode hide it.
        viewModel.showPhotoMaskSwitch.set(true);
        binding.swapButton.performClick();
        // Each 500 ms idle gives posted view changes time to finish before any state is read.
        idle(500);
        assertTrue(binding.swapButton.isSelected());
        assertFalse(binding.facesButton.isSelected());
        assertTrue(renderer.isSwapMode());
        assertEquals(View.GONE, binding.relativeLayoutPhotoMaskMode.getVisibility());
        // The faces and swap buttons are never selected together; choosing faces leaves swap mode
        // and opens the picker.
        binding.facesButton.performClick();
        idle(500);
        assertTrue(binding.facesButton.isSelected());
        assertFalse(binding.swapButton.isSelected());
        assertFalse(renderer.isSwapMode());
        assertTrue(binding.facesListView.isShown());
        binding.swapButton.performClick();
        idle(500);
        assertEquals(View.GONE, binding.facesListView.getVisibility());
    }

    @Test
    public void facesButtonTogglesPicker() {
        binding.facesButton.performClick();
        // The second click closes the picker that the first click opened.
        binding.facesButton.performClick();
        idle(500);
        assertFalse(viewModel.showingFacePicker.get());
        assertEquals(View.GONE, binding.facesListView.getVisibility());
    }

    @Test
    public void photoAndMaskModes() {
        // There is no idle here: the mode switch and the button selection are checked straight
        // after the click.
        binding.maskModeButton.performClick();
        assertTrue(renderer.isMaskMode());
        assertTrue(binding.maskModeButton.isSelected());
        assertFalse(binding.photoModeButton.isSelected());
        binding.photoModeButton.performClick();
        assertFalse(renderer.isMaskMode());
        assertTrue(binding.photoModeButton.isSelected());
        assertFalse(binding.maskModeButton.isSelected());
    }

    @Test
    public void previewTapHidesAndShowsControls() {
        binding.actEntryGlsurfview.performClick();
        idle(500);
        assertEquals(View.GONE, binding.settingsButton.getVisibility());
        assertEquals(View.GONE, binding.relativeLayoutTopBar.getVisibility());
        // The second tap must restore full opacity, not only visibility.
        binding.actEntryGlsurfview.performClick();
        idle(500);
        assertTrue(binding.settingsButton.isShown());
        assertEquals(1f, binding.settingsButton.getAlpha(), 0f);
    }

    @Test
    public void cameraRollOpensGallery() {
        assertEquals(GalleryActivity.class.getName(), started(binding.camerarollButton).getComponent().getClassName());
    }

    private Intent started(View button) {
        button.performClick();
        // Returns the next intent the activity started, which is null if the click started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void settingsButtonShowsAndHidesOverlay() {
        View overlay = binding.overlaySettings.getRoot();
        binding.settingsButton.performClick();
        assertTrue(overlay.isShown());
        binding.settingsButton.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void settingsAreSavedHandedToRendererAndRestored() {
        SettingsOverlayBinding settings = binding.overlaySettings;
        // Auto is the background choice on a first start with no stored settings.
        assertTrue(settings.photoBackGroundBtnAuto.isChecked());
        settings.photoBackGroundBtnWhite.performClick();
        settings.photoSizingBtnFill.performClick();
        settings.btnFaceMouth.performClick();
        // Each choice reaches the renderer at once: the white background as 2, fill sizing as 1
        // and the mouth mask as 2.
        assertEquals(2, renderer.getSetting(FaceSwapRenderer.BACKGROUND_COLOR_MODE));
        assertEquals(1, renderer.getSetting(EntryViewModel.PREF_FILL_MODE));
        assertEquals(2, renderer.getSetting(EntryViewModel.PREF_MASK_MODE));

        // Calling start again builds a new activity within the same test while stored preferences
        // persist, so the checks that follow prove the settings are read back on launch.
        start();
        // The binding must be read again because start replaced it.
        settings = binding.overlaySettings;
        assertTrue(settings.photoBackGroundBtnWhite.isChecked());
        assertFalse(settings.photoBackGroundBtnAuto.isChecked());
        assertTrue(settings.photoSizingBtnFill.isChecked());
        assertTrue(settings.btnFaceMouth.isChecked());
        assertEquals(2, renderer.getSetting(FaceSwapRenderer.BACKGROUND_COLOR_MODE));
        assertEquals(1, renderer.getSetting(EntryViewModel.PREF_FILL_MODE));
        assertEquals(2, renderer.getSetting(EntryViewModel.PREF_MASK_MODE));
    }

    @Test
    public void editFaceClosesOverlayAndOpensPicker() {
        binding.settingsButton.performClick();
        binding.overlaySettings.buttonEditFace.performClick();
        assertEquals(View.GONE, binding.overlaySettings.getRoot().getVisibility());
        assertTrue(viewModel.showingFacePicker.get());
    }

    @Test
    public void advancedSettingsOpensAppDetails() {
        // The overlay is not opened first; performClick fires the listener even on a hidden
        // button.
        Intent intent = started(binding.overlaySettings.buttonSettings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void helpStartsFeedbackMail() {
        Intent intent = started(binding.overlaySettings.buttonHelp);
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // The mail address comes from the feedback_email string resource.
        assertEquals("mailto:" + activity.getString(R.string.feedback_email), intent.getDataString());
    }

    @Test
    public void shareAppSendsStoreLink() {
        Intent intent = started(binding.overlaySettings.buttonShare);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // Only the end of the link is checked: an id query naming this package.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));
    }
}

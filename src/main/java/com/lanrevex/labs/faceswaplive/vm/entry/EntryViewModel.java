/*
 * Runs the camera screen. The constructor connects the layout's GL surface to a FaceSwapRenderer,
 * restores three radio-button settings from shared preferences into both the overlay and the
 * renderer, and starts in face mode with photo mode. Layout click handlers flip ObservableFields
 * that the layout observes and pass modes to the renderer. Faces are files in a private faces
 * folder, filled by imports and by an image search run on a worker thread whose results return
 * through runOnUiThread; photos and videos go to the app's external pictures folder. Favourites
 * are a preference string set of face paths.
 */
package com.lanrevex.labs.faceswaplive.vm.entry;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.lanrevex.labs.faceswaplive.BR;
import com.lanrevex.labs.faceswaplive.GalleryActivity;
import com.lanrevex.labs.faceswaplive.R;
import com.lanrevex.labs.faceswaplive.databinding.ActivityEntryBinding;
import com.lanrevex.labs.faceswaplive.foundation.FSLViewModelUtil;
import com.lanrevex.labs.faceswaplive.renderer.FaceSwapRenderer;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import me.tatarka.bindingcollectionadapter.ItemView;

/**
 * The camera screen: capture, recording, modes, the face picker and the settings overlay.
 */
public class EntryViewModel {
    /**
     * Request code checked in onActivityResult; the activity must forward its results for imports
     * to arrive.
     */
    public static final int REQUEST_IMPORT = 1;
    public static final String PREF_FAVORITES = "favorites";
    public static final String PREF_IMAGE_SEARCH_URL = "image_search_url";
    public static final String PREF_FILL_MODE = "facePhotoFillMode";
    public static final String PREF_MASK_MODE = "faceFeatureMaskMode";
    /**
     * A setting's stored value is the index of its button in these arrays, so reordering them
     * changes what saved preferences mean.
     */
    private static final int[] BACKGROUND_IDS = {R.id.photoBackGroundBtnAuto, R.id.photoBackGroundBtnBlack, R.id.photoBackGroundBtnWhite};
    private static final int[] FILL_IDS = {R.id.photoSizingBtnFit, R.id.photoSizingBtnFill};
    private static final int[] MASK_IDS = {R.id.btnFaceMaskAll, R.id.btnFaceMaskNoNose, R.id.btnFaceMouth, R.id.btnFaceMaskEyes};

    public final ObservableField<Boolean> isRecording = new ObservableField<>(false);
    public final ObservableField<Boolean> showingFacePicker = new ObservableField<>(false);
    public final ObservableField<Boolean> showFullUI = new ObservableField<>(true);
    public final ObservableField<Boolean> showPhotoMaskSwitch = new ObservableField<>(false);
    public final ObservableField<String> recordingTicker = new ObservableField<>("00:00");
    public final ObservableField<String> shareImage = new ObservableField<>();
    public final ObservableList<FacePickerItemVM> facePickerItems = new ObservableArrayList<>();
    /**
     * Each face picker row gets its FacePickerItemVM under the BR.item variable of the
     * face_picker_item layout.
     */
    public final ItemView facePickerItemView = ItemView.of(BR.item, R.layout.face_picker_item);

    private final Activity activity;
    private final ActivityEntryBinding binding;
    private final FaceSwapRenderer renderer;
    private final SharedPreferences prefs;
    private final File facesDir;
    private final File galleryDir;
    /**
     * Bound to the main looper, so the ticker runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        public void run() {
            recordingSeconds++;
            // Worked example: 75 seconds prints "01:15"; %02d is only a minimum width, so 6000
            // seconds prints "100:00".
            recordingTicker.set(String.format(Locale.US, "%02d:%02d", recordingSeconds / 60, recordingSeconds % 60));
            // Rescheduling keeps the tick going once a second until onRecordClick removes it.
            handler.postDelayed(this, 1000);
        }
    };
    private int recordingSeconds;
    /**
     * Null until a face is selected; onFavoriteActionClick does nothing before that.
     */
    private String currentFace;

    public EntryViewModel(Activity activity, ActivityEntryBinding binding) {
        this.activity = activity;
        this.binding = binding;
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        facesDir = new File(activity.getFilesDir(), "faces");
        // Created up front so imports and searches can write into it.
        facesDir.mkdirs();
        galleryDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        renderer = new FaceSwapRenderer(binding.actEntryGlsurfview);
        // Version 2 is requested before setRenderer, since the context version can't be chosen
        // once a renderer is set.
        binding.actEntryGlsurfview.setEGLContextClientVersion(2);
        binding.actEntryGlsurfview.setRenderer(renderer);
        binding.actEntryGlsurfview.setOnClickListener(v -> showFullUI.set(!showFullUI.get()));
        // Back from the search field's keyboard closes the search group, as the back button does.
        binding.internetSearchEditText.setOnEditTextImeBackListener((ctrl, text) -> onInternetBackClick(ctrl));
        // Restored after the renderer exists, since each restore also pushes its value into the
        // renderer.
        restoreSetting(FaceSwapRenderer.BACKGROUND_COLOR_MODE, BACKGROUND_IDS);
        restoreSetting(PREF_FILL_MODE, FILL_IDS);
        restoreSetting(PREF_MASK_MODE, MASK_IDS);
        // Both start false: face mode rather than swap, and photo mode rather than mask.
        setSwapMode(false);
        setMaskMode(false);
    }

    public FaceSwapRenderer getRenderer() {
        return renderer;
    }

    /**
     * Shows the picture at path, sampled down to about 512 pixels; null or an unreadable file
     * leaves the view empty.
     */
    public static void loadImage(ImageView view, String path) {
        Bitmap bitmap = null;
        if (path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // Worked example: a 2048 by 1536 file gives 2048 / 512 = 4 and decodes at 512 by 384;
            // anything under 1024 on both sides stays at 1. An unreadable file reports no positive
            // size, so the sample is 1 and the second decode returns null.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 512);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        view.setImageBitmap(bitmap);
    }

    public void onFaceClick(View view) {
        // Any face click leaves swap mode; the list is refilled only when opening, so closing
        // keeps its contents.
        setSwapMode(false);
        boolean open = !showingFacePicker.get();
        showingFacePicker.set(open);
        if (open) {
            showFaces(false);
        }
    }

    public void onSwapClick(View view) {
        setSwapMode(true);
        // Entering swap mode hides the picker and the photo/mask switch.
        showingFacePicker.set(false);
        showPhotoMaskSwitch.set(false);
    }

    private void setSwapMode(boolean swap) {
        renderer.setSwapMode(swap);
        binding.facesButton.setSelected(!swap);
        binding.swapButton.setSelected(swap);
    }

    /**
     * Makes the face at path the current one, as a tap on its row does.
     */
    public void selectFace(String path) {
        currentFace = path;
        renderer.setFace(path);
        showPhotoMaskSwitch.set(true);
        // The favourite button shows whether this path is in the saved set.
        binding.favoriteActionButton.setSelected(favorites().contains(path));
    }

    public void onPhotoModeClick(View view) {
        setMaskMode(false);
    }

    public void onMaskModeClick(View view) {
        setMaskMode(true);
    }

    private void setMaskMode(boolean mask) {
        renderer.setMaskMode(mask);
        binding.photoModeButton.setSelected(!mask);
        binding.maskModeButton.setSelected(mask);
    }

    public void onTakePictureClick(View view) {
        File file = newGalleryFile("IMG_", ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // The frame is written as JPEG at quality 90; a write failure returns before
            // shareImage is set, so only a saved file is offered.
            renderer.captureFrame().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        shareImage.set(file.getPath());
    }

    public void onRecordClick(View view) {
        // Stopping cancels the ticker first so no tick lands after the text is reset to 00:00.
        if (isRecording.get()) {
            handler.removeCallbacks(ticker);
            renderer.stopRecording();
            isRecording.set(false);
            recordingTicker.set("00:00");
            return;
        }
        // If the renderer can't start, the state stays not-recording and no ticker runs.
        try {
            renderer.startRecording(newGalleryFile("VID_", ".mp4"));
        } catch (IOException e) {
            return;
        }
        recordingSeconds = 0;
        isRecording.set(true);
        // The first tick comes one second after start and shows 00:01.
        handler.postDelayed(ticker, 1000);
    }

    private File newGalleryFile(String prefix, String extension) {
        galleryDir.mkdirs();
        long time = System.currentTimeMillis();
        File file;
        // A name already taken bumps the time by one: if IMG_1000.jpg exists, the file becomes
        // IMG_1001.jpg.
        while ((file = new File(galleryDir, prefix + time + extension)).exists()) {
            time++;
        }
        return file;
    }

    public void onSwitchCameraClick(View view) {
        renderer.switchCamera();
    }

    public void onShareClick(View view) {
        activity.startActivity(new Intent(activity, GalleryActivity.class));
    }

    public void onSettingsClick(View view) {
        View overlay = binding.overlaySettings.getRoot();
        // Toggles the included settings overlay's root between shown and gone.
        overlay.setVisibility(overlay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void onImportClick(View view) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMPORT);
    }

    /**
     * Copies the image picked for an import into the faces folder, lists it first and selects it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other requests, cancelled picks and empty data are ignored.
        if (requestCode != REQUEST_IMPORT || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = new File(facesDir, "import_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            // A failed open or copy returns before the list or the selection changes.
            copy(in, new FileOutputStream(file));
        } catch (IOException e) {
            return;
        }
        // Adding at index 0 shows the import first without re-listing the folder.
        facePickerItems.add(0, new FacePickerItemVM(this, file.getPath()));
        selectFace(file.getPath());
    }

    /**
     * Closes out but not in; callers close their input stream themselves. Copying stops at the
     * first read that returns no bytes.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        try (OutputStream target = out) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                target.write(buffer, 0, n);
            }
        }
    }

    public void onInternetClick(View view) {
        binding.layoutGroupInternetSearch.setVisibility(View.VISIBLE);
    }

    public void onInternetBackClick(View view) {
        binding.layoutGroupInternetSearch.setVisibility(View.GONE);
    }

    /**
     * Sends the typed text to the image search service off the main thread, saves each image of
     * the answer into the faces folder and lists them; a failure shows a short message.
     */
    public void onInternetDoSeachClick(View view) {
        final String text = binding.internetSearchEditText.getText().toString().trim();
        // Blank or whitespace-only text sends nothing.
        if (text.isEmpty()) {
            return;
        }
        // A URL saved under PREF_IMAGE_SEARCH_URL overrides the string resource.
        final String url = prefs.getString(PREF_IMAGE_SEARCH_URL, activity.getString(R.string.image_search_url));
        new Thread(() -> {
            try {
                // The query is URL-encoded, and the answer must be a JSON array of image URL
                // strings.
                JSONArray answer = new JSONArray(read(url + "?q=" + URLEncoder.encode(text, "UTF-8")));
                final List<String> paths = new ArrayList<>();
                for (int i = 0; i < answer.length(); i++) {
                    String imageUrl = answer.getString(i);
                    // Each file is named after the last segment of its URL, so two results with
                    // the same name write the same file.
                    File file = new File(facesDir, imageUrl.substring(imageUrl.lastIndexOf('/') + 1));
                    try (InputStream in = new URL(imageUrl).openStream()) {
                        copy(in, new FileOutputStream(file));
                    }
                    paths.add(file.getPath());
                }
                // The observable list is changed on the UI thread, and the new results replace the
                // whole list. Any failure skips this step, leaving files saved so far on disk but
                // the list as it was.
                activity.runOnUiThread(() -> {
                    facePickerItems.clear();
                    for (String path : paths) {
                        facePickerItems.add(new FacePickerItemVM(this, path));
                    }
                });
            } catch (IOException | JSONException e) {
                activity.runOnUiThread(() -> Toast.makeText(activity, R.string.search_failed, Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    private static String read(String url) throws IOException {
        // The whole response is held in memory and decoded as UTF-8.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            copy(in, out);
        }
        return out.toString("UTF-8");
    }

    public void onFavoriteActionClick(View view) {
        if (currentFace == null) {
            return;
        }
        Set<String> favorites = favorites();
        // remove returns false when the face wasn't a favourite, so one click either adds or
        // removes it.
        if (!favorites.remove(currentFace)) {
            favorites.add(currentFace);
        }
        // apply saves in the background; the button is updated from the local copy at once.
        prefs.edit().putStringSet(PREF_FAVORITES, favorites).apply();
        binding.favoriteActionButton.setSelected(favorites.contains(currentFace));
    }

    public void onFavoritesClick(View view) {
        showFaces(true);
    }

    private Set<String> favorites() {
        // A copy is returned because the set getStringSet gives back must not be modified.
        return new HashSet<>(prefs.getStringSet(PREF_FAVORITES, new HashSet<String>()));
    }

    /**
     * Lists the faces folder, newest first, or only the favourites in it.
     */
    private void showFaces(boolean favoritesOnly) {
        Set<String> favorites = favorites();
        facePickerItems.clear();
        for (File file : FSLViewModelUtil.newestFirst(facesDir)) {
            // With favoritesOnly false every file is listed; otherwise only paths found in the
            // saved set.
            if (!favoritesOnly || favorites.contains(file.getPath())) {
                facePickerItems.add(new FacePickerItemVM(this, file.getPath()));
            }
        }
        // The empty-favourites label shows only for an empty favourites view, never for an empty
        // full list.
        binding.noFavoritesLabel.setVisibility(favoritesOnly && facePickerItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onSetBackgroundColorModeClick(View view) {
        saveSetting(FaceSwapRenderer.BACKGROUND_COLOR_MODE, BACKGROUND_IDS, view);
    }

    public void onFacePhotoFillModeClick(View view) {
        saveSetting(PREF_FILL_MODE, FILL_IDS, view);
    }

    public void onFaceFeatureMaskModeClick(View view) {
        saveSetting(PREF_MASK_MODE, MASK_IDS, view);
    }

    private void saveSetting(String key, int[] ids, View view) {
        // The clicked view's position in ids becomes the stored value: clicking photoSizingBtnFill
        // stores 1 under PREF_FILL_MODE. A view not in the array saves nothing.
        for (int value = 0; value < ids.length; value++) {
            if (ids[value] == view.getId()) {
                prefs.edit().putInt(key, value).apply();
                renderer.setSetting(key, value);
            }
        }
    }

    private void restoreSetting(String key, int[] ids) {
        // With nothing saved the value is 0, which checks the first button of the group; the same
        // value also goes to the renderer.
        int value = prefs.getInt(key, 0);
        ((RadioButton) binding.overlaySettings.getRoot().findViewById(ids[value])).setChecked(true);
        renderer.setSetting(key, value);
    }

    public void onEditFaceClick(View view) {
        binding.overlaySettings.getRoot().setVisibility(View.GONE);
        // onFaceClick toggles the picker, so it is called only when the picker is closed.
        if (!showingFacePicker.get()) {
            onFaceClick(view);
        }
    }

    public void onAdvancedSettingsClick(View view) {
        // Opens the system details page for this app.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public void onFeedbackClick(View view) {
        // ACTION_SENDTO with a mailto URI offers only mail apps, addressed to the feedback_email
        // string.
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email))));
    }

    public void onShareAppClick(View view) {
        // Shares plain text: a store page address built from this package's name.
        activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }
}

/*
 * Exercises the face picker behind the camera screen: listing the files of the app's faces folder,
 * importing a picked image, the image search bar and its downloads, and favorites kept in default
 * shared preferences. Each test gets a fresh EntryActivity and writes face files straight into the
 * faces folder. Search results arrive asynchronously, so waitFor polls by alternating main-looper
 * drains with real sleeps. The search URL is pointed either at a local ImageSearchServer or at a
 * port with no listener.
 */
package com.lanrevex.labs.faceswaplive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.lanrevex.labs.faceswaplive.databinding.ActivityEntryBinding;
import com.lanrevex.labs.faceswaplive.renderer.FaceSwapRenderer;
import com.lanrevex.labs.faceswaplive.vm.entry.EntryViewModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import imagesearch.ImageSearchServer;

@RunWith(RobolectricTestRunner.class)
public class FacesTest {
    private EntryActivity activity;
    private ActivityEntryBinding binding;
    private EntryViewModel viewModel;
    private FaceSwapRenderer renderer;
    private File faces;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        binding = DataBindingUtil.findBinding(activity.findViewById(R.id.act_entry_glsurfview));
        viewModel = binding.getViewModel();
        renderer = viewModel.getRenderer();
        // The faces folder must already exist once the activity is set up, because face writes
        // into it without creating it.
        faces = new File(activity.getFilesDir(), "faces");
    }

    private File face(String name, long modified) throws IOException {
        File file = new File(faces, name);
        // Faces here are empty files, since only their names and modified times matter to the
        // listing.
        new FileOutputStream(file).close();
        file.setLastModified(modified);
        return file;
    }

    /**
     * Runs up to 40 rounds of draining the main looper and sleeping 50 ms, about two seconds of
     * real time. A condition of true drains once, and a condition of false waits the whole time.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                break;
            }
            Thread.sleep(50);
        }
        binding.executePendingBindings();
    }

    private String listed(int index) {
        return viewModel.facePickerItems.get(index).getPath();
    }

    private void search(String url, String text) throws IOException {
        // commit writes synchronously, so the URL is in place before the click below.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(EntryViewModel.PREF_IMAGE_SEARCH_URL, url).commit();
        binding.internetSearchEditText.setText(text);
        binding.imageButton2.performClick();
    }

    private static int closedPort() throws IOException {
        // Port 0 asks the system for a free port; closing the socket leaves that port with no
        // listener, so a request to it fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void pickerListsFacesNewestFirstAndRowTapSelects() throws Exception {
        File older = face("older.png", 1000000);
        File newer = face("newer.png", 2000000);
        binding.facesButton.performClick();
        // A single drain lets the picker adapter receive the listed items.
        waitFor(() -> true);
        assertEquals(2, binding.facesListView.getAdapter().getItemCount());
        assertEquals(newer.getPath(), listed(0));
        assertEquals(older.getPath(), listed(1));
        // Clicking the view of the second row selects the older face.
        binding.facesListView.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals(older.getPath(), renderer.getFace());
        assertTrue(viewModel.showPhotoMaskSwitch.get());
        // The favorite button stays unselected because the chosen face is not a favorite.
        assertFalse(binding.favoriteActionButton.isSelected());
    }

    @Test
    public void importCopiesPickedImageListsItFirstAndSelectsIt() throws Exception {
        face("old.png", 1000000);
        binding.facesButton.performClick();
        binding.importButton.performClick();
        // The import asks for any image through a get-content intent started for a result.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
        assertEquals("image/*", ask.getType());
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3});
        }
        // A canceled result copies nothing, so the folder still holds only old.png.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertEquals(1, faces.list().length);
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(2, faces.list().length);
        // The copy keeps the picked file's three bytes, is listed first and becomes the renderer's
        // face.
        assertEquals(3, new File(listed(0)).length());
        assertEquals(listed(0), renderer.getFace());
    }

    @Test
    public void searchBarOpensAndClosesByButtonAndBackKey() {
        binding.internetButton.performClick();
        assertEquals(View.VISIBLE, binding.layoutGroupInternetSearch.getVisibility());
        binding.imageButton.performClick();
        assertEquals(View.GONE, binding.layoutGroupInternetSearch.getVisibility());
        binding.internetButton.performClick();
        // The back key, delivered before the input method, closes the search bar just as the close
        // button does.
        binding.internetSearchEditText.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, binding.layoutGroupInternetSearch.getVisibility());
    }

    @Test
    public void searchDownloadsFoundImagesIntoFacesAndListsThem() throws Exception {
        // Port 0 lets the server choose a free port, and it serves images from stubs/images.
        HttpServer server = ImageSearchServer.start(0, new File("stubs/images"));
        binding.facesButton.performClick();
        try {
            // The padded, upper-case text must still find face_red.png.
            search("http://127.0.0.1:" + server.getAddress().getPort() + "/search", " RED ");
            waitFor(() -> !viewModel.facePickerItems.isEmpty());
        } finally {
            // The server stops before the assertions, because the download has already landed once
            // the list is non-empty.
            server.stop(0);
        }
        assertEquals(1, viewModel.facePickerItems.size());
        File found = new File(listed(0));
        assertEquals(new File(faces, "face_red.png"), found);
        assertEquals(new File("stubs/images/face_red.png").length(), found.length());
        // One more drain lets the row's thumbnail load.
        waitFor(() -> true);
        assertNotNull(((ImageView) binding.facesListView.getLayoutManager().findViewByPosition(0)).getDrawable());
    }

    @Test
    public void searchWithEmptyTextSendsNothing() throws Exception {
        search("http://127.0.0.1:" + closedPort() + "/search", "   ");
        // A blank query is waited on for the full two seconds against a port with no listener,
        // where any request sent would fail and raise a toast.
        waitFor(() -> false);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void unreachableSearchShowsMessageAndKeepsList() throws Exception {
        face("kept.png", 1000000);
        binding.facesButton.performClick();
        search("http://127.0.0.1:" + closedPort() + "/search", "red");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // A failed search shows the search_failed toast and leaves the one listed face in place.
        assertEquals(activity.getString(R.string.search_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(1, viewModel.facePickerItems.size());
    }

    @Test
    public void favoritesAddRemoveAndList() throws Exception {
        File liked = face("liked.png", 1000000);
        File gone = face("gone.png", 2000000);
        face("other.png", 3000000);
        binding.favoriteActionButton.performClick();
        // With no face selected, the favorite button stores nothing.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains(EntryViewModel.PREF_FAVORITES));
        for (File favorite : new File[]{gone, liked}) {
            viewModel.selectFace(favorite.getPath());
            binding.favoriteActionButton.performClick();
        }
        assertTrue(binding.favoriteActionButton.isSelected());
        // The favorites list shows only those favorites whose files still exist.
        gone.delete();
        binding.favoritesButton.performClick();
        assertEquals(1, viewModel.facePickerItems.size());
        assertEquals(liked.getPath(), listed(0));
        assertEquals(View.GONE, binding.noFavoritesLabel.getVisibility());
        // liked is still the current face, so this click removes it from favorites.
        binding.favoriteActionButton.performClick();
        assertFalse(binding.favoriteActionButton.isSelected());
        binding.favoritesButton.performClick();
        assertTrue(viewModel.facePickerItems.isEmpty());
        assertEquals(View.VISIBLE, binding.noFavoritesLabel.getVisibility());
    }
}

/*
 * Finds the launcher activity from the package manager's launch intent, drives it through setup,
 * dumps the visible text of its window, then checks the starting state through the data binding on
 * the preview surface. Six controls must show, while the settings overlay, the face list and the
 * recording timer stay hidden, with the timer reading 00:00.
 */
package com.lanrevex.labs.faceswaplive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrevex.labs.faceswaplive.databinding.ActivityEntryBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does and prints what the camera screen shows. The README's start
 * command runs this test alone.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherStartsBoundCameraScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Following the manifest's launcher entry instead of naming a class keeps the test valid
        // if the launcher activity changes.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        System.out.println("Screen of " + start.getSimpleName() + ":");
        print(activity.getWindow().getDecorView(), "  ");

        // A binding can be found from any view it owns, and the preview surface serves as that
        // anchor.
        ActivityEntryBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.act_entry_glsurfview));
        assertTrue(binding.getViewModel() != null);
        for (View control : new View[]{binding.cameraButton, binding.recordButton, binding.facesButton, binding.swapButton, binding.settingsButton, binding.camerarollButton}) {
            assertTrue(control.isShown());
        }
        assertFalse(binding.overlaySettings.getRoot().isShown());
        assertFalse(binding.facesListView.isShown());
        assertFalse(binding.recordingTimerTextView.isShown());
        assertEquals("00:00", binding.recordingTimerTextView.getText().toString());
    }

    private static void print(View view, String indent) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // as a whole.
        if (!view.isShown()) {
            return;
        }
        // TextViews print their text and other views their content description; a view with
        // neither prints nothing but is still descended into.
        CharSequence word = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (word != null && word.length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + word);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent is passed on unchanged, so every line has the same two-space prefix
                // whatever its depth.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

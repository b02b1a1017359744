/*
 * Small view helpers for the view models: a fading show and hide, a background switch on a
 * nullable flag, and a newest-first file listing.
 */
package com.lanrevex.labs.faceswaplive.foundation;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FSLViewModelUtil {
    /**
     * Fades the view in and shows it, or fades it out and hides it. Null counts as false.
     */
    public static void setFadeVisible(final View view, Boolean visible) {
        // Cancelling first stops a fade still running from an earlier call before the new one
        // starts.
        view.animate().cancel();
        if (visible != null && visible) {
            if (view.getVisibility() != View.VISIBLE) {
                // Starting from alpha 0 makes a hidden view fade in instead of appearing at once;
                // an already visible view fades up from its current alpha.
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f);
        } else if (view.getVisibility() == View.VISIBLE) {
            // GONE is set only after the fade ends, so the view stays visible while it fades.
            view.animate().alpha(0f).withEndAction(() -> view.setVisibility(View.GONE));
        }
    }

    public static void switchBgDrawable(View view, Boolean on, Drawable ifOn, Drawable ifOff) {
        view.setBackground(on != null && on ? ifOn : ifOff);
    }

    /**
     * The files of a folder, newest first; an empty list when the folder can't be read.
     */
    public static List<File> newestFirst(File dir) {
        File[] files = dir == null ? null : dir.listFiles(File::isFile);
        List<File> list = files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
        // Comparing b before a sorts descending: times 300, 100, 200 come out as 300, 200, 100.
        Collections.sort(list, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return list;
    }
}

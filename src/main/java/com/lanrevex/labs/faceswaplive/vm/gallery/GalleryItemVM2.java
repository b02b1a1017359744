/*
 * Cell model for one gallery capture: it exposes the capture's path and whether it is a video, and
 * on tap starts GalleryDetailActivity with the path in EXTRA_PATH.
 */
package com.lanrevex.labs.faceswaplive.vm.gallery;

import android.content.Intent;
import android.view.View;

import com.lanrevex.labs.faceswaplive.GalleryDetailActivity;

/**
 * One capture in the gallery grid; a tap opens it in the detail screen.
 */
public class GalleryItemVM2 {
    private final String path;

    public GalleryItemVM2(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * The suffix check is case-sensitive, so "clip.MP4" counts as a photo.
     */
    public boolean isVideo() {
        return path.endsWith(".mp4");
    }

    public void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), GalleryDetailActivity.class).putExtra(GalleryDetailActivity.EXTRA_PATH, path));
    }
}

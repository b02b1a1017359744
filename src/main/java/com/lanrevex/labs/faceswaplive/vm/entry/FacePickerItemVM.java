/*
 * Row model for one face file in the picker: it holds the file path for the row to show and, on
 * tap, hands that path to the owning EntryViewModel's selectFace.
 */
package com.lanrevex.labs.faceswaplive.vm.entry;

import android.view.View;

/**
 * One face file in the face picker; a tap makes it the current face.
 */
public class FacePickerItemVM {
    private final EntryViewModel parent;
    private final String path;

    public FacePickerItemVM(EntryViewModel parent, String path) {
        this.parent = parent;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void onClick(View view) {
        parent.selectFace(path);
    }
}

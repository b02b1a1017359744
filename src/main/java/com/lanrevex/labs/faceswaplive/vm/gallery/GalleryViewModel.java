/*
 * Holds the gallery grid's rows. reload empties the observable list and refills it with one
 * GalleryItemVM2 per file of the app's external Pictures folder, in the order
 * FSLViewModelUtil.newestFirst returns. The list stays empty until reload is called.
 */
package com.lanrevex.labs.faceswaplive.vm.gallery;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Environment;

import com.lanrevex.labs.faceswaplive.BR;
import com.lanrevex.labs.faceswaplive.R;
import com.lanrevex.labs.faceswaplive.foundation.FSLViewModelUtil;

import java.io.File;

import me.tatarka.bindingcollectionadapter.ItemView;

/**
 * The photos and videos of the gallery folder, newest first.
 */
public class GalleryViewModel {
    public final ObservableList<GalleryItemVM2> items = new ObservableArrayList<>();
    /**
     * Each row is bound to the item variable of the gallery_item layout.
     */
    public final ItemView itemView = ItemView.of(BR.item, R.layout.gallery_item);
    private final Context context;

    public GalleryViewModel(Context context) {
        this.context = context;
    }

    public void reload() {
        items.clear();
        for (File file : FSLViewModelUtil.newestFirst(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))) {
            items.add(new GalleryItemVM2(file.getPath()));
        }
    }
}

/*
 * Shows one capture: the path comes from the launching intent's EXTRA_PATH and goes, with the
 * layout's video view, into a GalleryDetailViewModel bound to the layout.
 */
package com.lanrevex.labs.faceswaplive;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lanrevex.labs.faceswaplive.databinding.ActivityGalleryDetailBinding;
import com.lanrevex.labs.faceswaplive.vm.gallerydetail.GalleryDetailViewModel;

/**
 * One capture, given by the path in EXTRA_PATH.
 */
public class GalleryDetailActivity extends Activity {
    public static final String EXTRA_PATH = "path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGalleryDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_detail);
        // An absent extra yields null, which is passed on unchanged.
        binding.setViewModel(new GalleryDetailViewModel(this, getIntent().getStringExtra(EXTRA_PATH), binding.actGaldetailVideoview));
    }
}

/*
 * Shows the capture grid: a GalleryViewModel is bound once in onCreate and reloaded on every
 * resume.
 */
package com.lanrevex.labs.faceswaplive;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.lanrevex.labs.faceswaplive.databinding.ActivityGalleryBinding;
import com.lanrevex.labs.faceswaplive.vm.gallery.GalleryViewModel;

/**
 * The grid of captures.
 */
public class GalleryActivity extends Activity {
    private ActivityGalleryBinding binding;
    private GalleryViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);
        viewModel = new GalleryViewModel(this);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up captures made or deleted while the screen was away; the
        // empty-state label then shows only when the reloaded list is empty.
        viewModel.reload();
        binding.noPhotosTextView.setVisibility(viewModel.items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

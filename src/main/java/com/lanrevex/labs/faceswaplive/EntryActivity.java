/*
 * Hosts the camera screen: onCreate inflates activity_entry through data binding, builds an
 * EntryViewModel around the binding and attaches it, and later lifecycle calls are passed on to
 * the GL surface view and the view model.
 */
package com.lanrevex.labs.faceswaplive;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lanrevex.labs.faceswaplive.databinding.ActivityEntryBinding;
import com.lanrevex.labs.faceswaplive.vm.entry.EntryViewModel;

/**
 * The app's start: the camera screen.
 */
public class EntryActivity extends Activity {
    private ActivityEntryBinding binding;
    private EntryViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_entry);
        viewModel = new EntryViewModel(this, binding);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.actEntryGlsurfview.onResume();
    }

    @Override
    protected void onPause() {
        // The surface is paused before the activity's own onPause, the reverse of the order in
        // onResume.
        binding.actEntryGlsurfview.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the view model finish an image import started with REQUEST_IMPORT.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }
}

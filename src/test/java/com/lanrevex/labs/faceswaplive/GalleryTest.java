package com.lanrevex.labs.faceswaplive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;

import com.lanrevex.labs.faceswaplive.databinding.ActivityGalleryBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @Test
    public void emptyGalleryShowsNoPhotosLabel() {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        ActivityGalleryBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.noPhotosTextView));
        assertTrue(binding.noPhotosTextView.isShown());
        assertEquals(0, binding.galleryView.getAdapter().getItemCount());
    }
}

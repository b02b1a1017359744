/*
 * Keeps one gallery grid cell in step with its GalleryItemVM2. Changes only set dirty bits under
 * the lock and request a rebind; executeBindings later takes and clears the bits, reads path,
 * video flag and click handler from the item, and applies them to the three views mapped from the
 * root: the frame gets the click, the image the picture, and the text view the video mark's
 * visibility. bind checks the root's tag before building.
 */
package com.lanrevex.labs.faceswaplive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanrevex.labs.faceswaplive.BR;
import com.lanrevex.labs.faceswaplive.vm.entry.EntryViewModel;
import com.lanrevex.labs.faceswaplive.vm.gallery.GalleryItemVM2;

/**
 * Binds one gallery_item row to a GalleryItemVM2: the picture, the video mark and the click. Dirty
 * bits: 0x1 item replaced, 0x2 full invalidation.
 */
public class GalleryItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    // views
    private final FrameLayout mboundView0;
    private final ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private GalleryItemVM2 mItem;
    /**
     * Reused for every item this cell shows; setValue repoints it instead of allocating a new
     * listener.
     */
    private OnClickListenerImpl mItemOnClickListener;

    public GalleryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The three views sit at indexes 0 to 2 of the returned array: frame, image and text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first bind fill the cell even before an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is handled; any other id returns false, and a value that isn't a
        // GalleryItemVM2 fails the cast.
        switch (variableId) {
            case BR.item :
                setItem((GalleryItemVM2) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setItem(GalleryItemVM2 item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public GalleryItemVM2 getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together under the lock leaves any change made during
            // this bind to set new bits and trigger its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final GalleryItemVM2 item = mItem;
        String itemPath = null;
        // 0 is View.VISIBLE, so with a null item the defaults give no picture, no click listener
        // and a visible video mark.
        int itemVideoViewVISIBLEViewGONE = 0;
        View.OnClickListener itemOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: a video item gives its path, VISIBLE for the mark and the shared
                // listener; a photo item gives GONE for the mark instead.
                if (item != null) {
                    // read item.path
                    itemPath = item.getPath();
                    // read item.video ? android.view.View.VISIBLE : android.view.View.GONE
                    itemVideoViewVISIBLEViewGONE = (item.isVideo()) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read item.onClick(android.view.View)
                    itemOnClickAndroidViewViewOnClickListener = ((mItemOnClickListener == null) ? (mItemOnClickListener = new OnClickListenerImpl()) : mItemOnClickListener).setValue(item);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
            EntryViewModel.loadImage(this.mboundView1, itemPath);
            // GONE, not INVISIBLE, takes the mark out of the layout for photos.
            this.mboundView2.setVisibility(itemVideoViewVISIBLEViewGONE);
        }
    }

    public static GalleryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries another tag and is refused here.
        if (!"layout/gallery_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryItemBinding(bindingComponent, view);
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GalleryItemVM2 value;
        public OnClickListenerImpl setValue(GalleryItemVM2 value) {
            this.value = value;
            // A null result for a null item clears the frame's click handler once passed to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

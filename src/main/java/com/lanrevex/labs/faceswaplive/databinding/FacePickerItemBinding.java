/*
 * Keeps one face picker row in step with its FacePickerItemVM. Setters and invalidateAll only
 * record dirty bits under the object's lock and ask for a rebind; the later executeBindings call
 * takes and clears those bits, reads the item's path and click handler, and pushes them to the
 * single RoundedImageView. A row is built by bind, which checks the root's tag first.
 */
package com.lanrevex.labs.faceswaplive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanrevex.labs.faceswaplive.BR;
import com.lanrevex.labs.faceswaplive.vm.entry.EntryViewModel;
import com.lanrevex.labs.faceswaplive.vm.entry.FacePickerItemVM;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds one face_picker_item row to a FacePickerItemVM: the face picture and its click. Dirty
 * bits: 0x1 item replaced, 0x2 full invalidation.
 */
public class FacePickerItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    // views
    private final RoundedImageView mboundView0;
    // variables
    private FacePickerItemVM mItem;
    /**
     * One listener object is kept per binding and repointed at each new item, so rebinding a row
     * allocates nothing.
     */
    private OnClickListenerImpl mItemOnClickListener;

    public FacePickerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (RoundedImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the row even if no item is
        // ever set.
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
        // Only BR.item is accepted; other ids return false, and a value of another type fails the
        // cast.
        switch (variableId) {
            case BR.item :
                setItem((FacePickerItemVM) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setItem(FacePickerItemVM item) {
        this.mItem = item;
        synchronized(this) {
            // Setting the bit defers the view update to executeBindings instead of touching the
            // view here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public FacePickerItemVM getItem() {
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
            // Copying and zeroing under the lock means a change made during this bind sets fresh
            // bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FacePickerItemVM item = mItem;
        String itemPath = null;
        View.OnClickListener itemOnClickAndroidViewViewOnClickListener = null;

        // Either bit rereads the item; a null item leaves both path and listener null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.path
                    itemPath = item.getPath();
                    // read item.onClick(android.view.View)
                    itemOnClickAndroidViewViewOnClickListener = ((mItemOnClickListener == null) ? (mItemOnClickListener = new OnClickListenerImpl()) : mItemOnClickListener).setValue(item);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null path loadImage clears the picture, and a null listener removes the click
            // handler.
            EntryViewModel.loadImage(this.mboundView0, itemPath);
            this.mboundView0.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
        }
    }

    public static FacePickerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries another tag and is refused here.
        if (!"layout/face_picker_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FacePickerItemBinding(bindingComponent, view);
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FacePickerItemVM value;
        public OnClickListenerImpl setValue(FacePickerItemVM value) {
            this.value = value;
            // Returning null for a null item lets the caller pass the result straight to
            // setOnClickListener, which clears the click.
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

/*
 * Binds the move_faces_overlay root TextView and holds an EntryViewModel for the layout. Setting
 * the view model or invalidating records dirty bits and requests a rebind, but executeBindings
 * only clears the bits, so no view property ever changes through this binding.
 */
package com.lanrevex.labs.faceswaplive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.lanrevex.labs.faceswaplive.BR;
import com.lanrevex.labs.faceswaplive.vm.entry.EntryViewModel;

/**
 * Binds the move_faces_overlay layout. It holds the view model but binds no expression. Dirty
 * bits: 0x1 view model replaced, 0x2 full invalidation.
 */
public class MoveFacesOverlayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    // views
    private final TextView mboundView0;
    // variables
    private EntryViewModel mViewModel;

    public MoveFacesOverlayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One view is mapped, the root TextView at index 0, and its tag is cleared once found.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor's invalidation leaves the 0x2 bit set until the first rebind clears it.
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
            // True between any setter or invalidation and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false, and a value that isn't an
        // EntryViewModel fails the cast.
        switch (variableId) {
            case BR.viewModel :
                setViewModel((EntryViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EntryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new view model even though no view reads it here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public EntryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, clearing the bits is all a rebind does; hasPendingBindings
        // then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static MoveFacesOverlayBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries another tag and is refused here.
        if (!"layout/move_faces_overlay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoveFacesOverlayBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

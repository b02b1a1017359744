/*
 * Connects the gallery screen layout to a GalleryViewModel. The static factories inflate or check
 * the layout and build the binding, which keeps four views by index. setViewModel, list-change
 * notifications and invalidateAll each set a bit in a shared dirty mask under the object lock and
 * then ask for a rebind. executeBindings later takes the mask, clears it, and pushes the view
 * model's item list and item layout into the RecyclerView adapter. The grid layout manager is
 * installed only on a full invalidation, not on view model or list changes.
 */
package com.lanrevex.labs.faceswaplive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrevex.labs.faceswaplive.BR;
import com.lanrevex.labs.faceswaplive.R;
import com.lanrevex.labs.faceswaplive.vm.gallery.GalleryItemVM2;
import com.lanrevex.labs.faceswaplive.vm.gallery.GalleryViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

/**
 * Dirty bits used below: 0x1 means the item list reported a change, 0x2 means a new view model was
 * set, and 0x4 means a full invalidation. The mask 0x7 covers all three.
 */
public class ActivityGalleryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * These views have an id but no binding expression, so they are found through this map. The ad
     * view lands at index 2 and the empty-state text view at index 3 of the array that mapBindings
     * returns.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gallery_banner_adView, 2);
        sViewsWithIds.put(R.id.noPhotosTextView, 3);
    }
    // views
    public final com.google.android.gms.ads.AdView galleryBannerAdView;
    public final android.support.v7.widget.RecyclerView galleryView;
    public final android.widget.FrameLayout mainFrameGallery;
    public final android.widget.TextView noPhotosTextView;
    // variables
    private GalleryViewModel mViewModel;

    public ActivityGalleryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable local fields this binding tracks. Only field 0, the
        // item list, is ever registered.
        super(bindingComponent, root, 1);
        // mapBindings returns 4 views: index 0 is the root FrameLayout, 1 the RecyclerView, 2 the
        // ad view and 3 the text view. The casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.galleryBannerAdView = (com.google.android.gms.ads.AdView) bindings[2];
        this.galleryView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.galleryView.setTag(null);
        this.mainFrameGallery = (android.widget.FrameLayout) bindings[0];
        this.mainFrameGallery.setTag(null);
        this.noPhotosTextView = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // This replaces the all-ones initial mask with 0x4, which still passes the 0x7 tests. So
        // the first pass reads the view model, installs the layout manager and sets the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed, but 0x4 alone makes every block of
                // executeBindings run, so dropping older bits changes nothing.
                mDirtyFlags = 0x4L;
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

    /**
     * Returns true only for BR.viewModel. Any other id leaves the binding unchanged and returns
     * false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((GalleryViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(GalleryViewModel viewModel) {
        // Example: with a new view model the mask becomes 0x2. That passes both 0x7 tests, so
        // items and adapter are refreshed, but it fails the 0x4 test, so the existing layout
        // manager is kept.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public GalleryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the list registered through updateRegistration(0, ...) in
                // executeBindings. Any other local id returns false.
                return onChangeViewModelItems((ObservableList<GalleryItemVM2>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<GalleryItemVM2> viewModelItems, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification marks the list dirty and returns true. Any other field
            // id returns false and schedules nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared inside the lock, so bits set while this pass runs survive
        // for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final GalleryViewModel viewModel = mViewModel;
        ItemView viewModelItemView = null;
        ObservableList<GalleryItemVM2> viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model both values stay null. The registration below then drops
                // any listener on the previous list, and the adapter receives a null item view and
                // a null list.
                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Registering the current list, or null, under local field 0 is what routes its
                // change notifications to onFieldChange.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The grid span count is read from the int_gallery_numitems integer resource, through
            // the root view's Resources.
            BindingRecyclerViewAdapters.setLayoutManager(this.galleryView, LayoutManagers.grid(getRoot().getResources().getInteger(R.integer.int_gallery_numitems)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs for any of the three bits, so a new list, a new view model or a full
            // invalidation all reach the adapter.
            BindingRecyclerViewAdapters.setAdapter(this.galleryView, BindingCollectionAdapters.<GalleryItemVM2>toItemViewArg(viewModelItemView), viewModelItems, null, null);
        }
    }

    public static ActivityGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGalleryBinding>inflate(inflater, R.layout.activity_gallery, root, attachToRoot, bindingComponent);
    }
    public static ActivityGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind for the tag check.
     */
    public static ActivityGalleryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_gallery, null, false), bindingComponent);
    }
    public static ActivityGalleryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGalleryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries the tag "layout/activity_gallery_0". Any other view
        // makes this throw instead of building a binding over the wrong view tree.
        if (!"layout/activity_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGalleryBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the gallery detail screen, which shows either a photo or a video along with share and
 * delete buttons, to a GalleryDetailViewModel. setViewModel, invalidateAll and change
 * notifications from the view model's isVideo and isVideoPlaying observables each OR a bit into a
 * locked dirty mask and request a rebind. executeBindings takes and clears the mask and updates
 * only the view groups whose bits are set. Media loading and click listeners follow the view model
 * itself, image and video visibility follows isVideo, and the buttons follow isVideoPlaying. Two
 * reusable listener classes forward clicks to the current view model.
 */
package com.lanrevex.labs.faceswaplive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrevex.labs.faceswaplive.BR;
import com.lanrevex.labs.faceswaplive.R;
import com.lanrevex.labs.faceswaplive.foundation.FSLViewModelUtil;
import com.lanrevex.labs.faceswaplive.vm.gallerydetail.GalleryDetailViewModel;

/**
 * Dirty bits: 0x1 means isVideo changed, 0x2 means isVideoPlaying changed, 0x4 means a new view
 * model, and 0x8 means a full invalidation. In executeBindings, 0xc means a new view model or
 * invalidation, 0xd adds isVideo, 0xe adds isVideoPlaying, and 0xf means any bit.
 */
public class ActivityGalleryDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * The ad view and the control panel have ids but no binding expressions. They land at indices
     * 5 and 6 of the mapBindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gallery_detail_banner_adView, 5);
        sViewsWithIds.put(R.id.act_galdetail_controlspanel, 6);
    }
    // views
    public final android.widget.LinearLayout actGaldetailControlspanel;
    public final com.devbrackets.android.exomedia.EMVideoView actGaldetailVideoview;
    public final android.widget.ImageButton detailDeleteButton;
    public final android.widget.ImageButton detailShareButton;
    public final com.google.android.gms.ads.AdView galleryDetailBannerAdView;
    public final android.widget.ImageView imageViewGalleryDetailItem;
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mDeleteClickListener;
    private GalleryDetailViewModel mViewModel;
    private OnClickListenerImpl1 mShareClickListener;

    public ActivityGalleryDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of observable local fields: 0 is isVideo and 1 is isVideoPlaying.
        super(bindingComponent, root, 2);
        // The array holds 7 views: 0 is the root RelativeLayout, 1 the image, 2 the video view, 3
        // share, 4 delete, 5 the ad view and 6 the control panel. The casts below depend on that
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.actGaldetailControlspanel = (android.widget.LinearLayout) bindings[6];
        this.actGaldetailVideoview = (com.devbrackets.android.exomedia.EMVideoView) bindings[2];
        this.actGaldetailVideoview.setTag(null);
        this.detailDeleteButton = (android.widget.ImageButton) bindings[4];
        this.detailDeleteButton.setTag(null);
        this.detailShareButton = (android.widget.ImageButton) bindings[3];
        this.detailShareButton.setTag(null);
        this.galleryDetailBannerAdView = (com.google.android.gms.ads.AdView) bindings[5];
        this.imageViewGalleryDetailItem = (android.widget.ImageView) bindings[1];
        this.imageViewGalleryDetailItem.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the mask to 0x8 still satisfies 0xc, 0xd and 0xe, so the first pass runs all
        // three groups of view updates.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed, but 0x8 alone reaches every block, so
                // dropping older bits changes nothing.
                mDirtyFlags = 0x8L;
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
     * Returns true only for BR.viewModel. Any other id changes nothing and returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((GalleryDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(GalleryDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 matches all three masks, so a new view model refreshes media, visibility and
            // the buttons together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public GalleryDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids match the updateRegistration calls: 0 is isVideo and 1 is
        // isVideoPlaying. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVideo((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVideoPlaying((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVideo(ObservableField<Boolean> viewModelIsVideo, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification counts as a change. Bit 0x1 then passes 0xd but not 0xc
            // or 0xe, so only the visibility block reruns.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsVideoPlaying(ObservableField<Boolean> viewModelIsVideoPlaying, int fieldId) {
        switch (fieldId) {
            // Same rule as for isVideo, but bit 0x2 passes only 0xe, so only the two buttons are
            // updated.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared inside the lock, so bits set while this pass runs stay
        // pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final GalleryDetailViewModel viewModel = mViewModel;
        // Both visibility ints start at 0, which is View.VISIBLE.
        int viewModelIsVideoViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsVideoPlayingInv = null;
        String viewModelImagePath = null;
        View.OnClickListener viewModelOnDeleteClickAndroidViewViewOnClickListener = null;
        ObservableField<java.lang.Boolean> viewModelIsVideo = null;
        String viewModelVideoPath = null;
        java.lang.Boolean viewModelIsVideoPlayingGet = null;
        ObservableField<java.lang.Boolean> viewModelIsVideoPlaying = null;
        View.OnClickListener viewModelOnShareClickAndroidViewViewOnClickListener = null;
        java.lang.Boolean viewModelIsVideoGet = null;
        int viewModelIsVideoViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                // Paths and listeners are read only on a new view model or an invalidation. With a
                // null view model they stay null, so the static loaders get null paths and both
                // buttons get null listeners.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.imagePath
                    viewModelImagePath = viewModel.getImagePath();
                    // read viewModel.onDeleteClick(android.view.View)
                    viewModelOnDeleteClickAndroidViewViewOnClickListener = ((mDeleteClickListener == null) ? (mDeleteClickListener = new OnClickListenerImpl()) : mDeleteClickListener).setValue(viewModel);
                    // read viewModel.videoPath
                    viewModelVideoPath = viewModel.getVideoPath();
                    // read viewModel.onShareClick(android.view.View)
                    viewModelOnShareClickAndroidViewViewOnClickListener = ((mShareClickListener == null) ? (mShareClickListener = new OnClickListenerImpl1()) : mShareClickListener).setValue(viewModel);
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isVideo
                        viewModelIsVideo = viewModel.isVideo;
                    }
                    // Registering local field 0, or clearing it with null, is what routes isVideo
                    // notifications to onChangeViewModelIsVideo. After a view model swap, the new
                    // observable is the one tracked.
                    updateRegistration(0, viewModelIsVideo);

                    if (viewModelIsVideo != null) {
                        // read viewModel.isVideo.get()
                        viewModelIsVideoGet = viewModelIsVideo.get();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(java.lang.Boolean.TRUE.equals(viewModelIsVideoGet)) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // Example: isVideo true gives video VISIBLE and image GONE. False gives video
                    // GONE and image VISIBLE. If the observable or its value is null, both ints
                    // stay 0, so both views end up visible.
                    if (viewModelIsVideoGet != null) {
                        // read viewModel.isVideo.get() ? android.view.View.VISIBLE : android.view.View.GONE
                        viewModelIsVideoViewVISIBLEViewGONE = (viewModelIsVideoGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read viewModel.isVideo.get() ? android.view.View.GONE : android.view.View.VISIBLE
                        viewModelIsVideoViewGONEViewVISIBLE = (viewModelIsVideoGet) ? android.view.View.GONE : android.view.View.VISIBLE;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isVideoPlaying
                        viewModelIsVideoPlaying = viewModel.isVideoPlaying;
                    }
                    // Registering local field 1 routes isVideoPlaying notifications to
                    // onChangeViewModelIsVideoPlaying.
                    updateRegistration(1, viewModelIsVideoPlaying);

                    if (viewModelIsVideoPlaying != null) {
                        // read viewModel.isVideoPlaying.get()
                        viewModelIsVideoPlayingGet = viewModelIsVideoPlaying.get();
                    }
                    // read !viewModel.isVideoPlaying.get()
                    viewModelIsVideoPlayingInv = !java.lang.Boolean.TRUE.equals(viewModelIsVideoPlayingGet);
                }
        }
        // Media loading and click wiring run only under 0xc, so a change to isVideo or
        // isVideoPlaying does not reload the video or the image.
        if ((dirtyFlags & 0xcL) != 0) {

            GalleryDetailViewModel.loadVideo(this.actGaldetailVideoview, viewModelVideoPath);
            this.detailDeleteButton.setOnClickListener(viewModelOnDeleteClickAndroidViewViewOnClickListener);
            this.detailShareButton.setOnClickListener(viewModelOnShareClickAndroidViewViewOnClickListener);
            GalleryDetailViewModel.loadAndZoomImage(this.imageViewGalleryDetailItem, viewModelImagePath);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.actGaldetailVideoview.setVisibility(viewModelIsVideoViewVISIBLEViewGONE);
            this.imageViewGalleryDetailItem.setVisibility(viewModelIsVideoViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Both buttons receive the same flag, so they follow the playback state together.
            FSLViewModelUtil.setFadeVisible(this.detailDeleteButton, viewModelIsVideoPlayingInv);
            FSLViewModelUtil.setFadeVisible(this.detailShareButton, viewModelIsVideoPlayingInv);
        }
    }

    public static ActivityGalleryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGalleryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGalleryDetailBinding>inflate(inflater, R.layout.activity_gallery_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityGalleryDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGalleryDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_gallery_detail, null, false), bindingComponent);
    }
    public static ActivityGalleryDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGalleryDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries the tag "layout/activity_gallery_detail_0". Any
        // other view throws here.
        if (!"layout/activity_gallery_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGalleryDetailBinding(bindingComponent, view);
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GalleryDetailViewModel value;
        /**
         * Returns null when given null, so a missing view model leaves the button with no
         * listener. Otherwise it returns itself, so it can be passed straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(GalleryDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model stored by the most recent setValue call.
            this.value.onDeleteClick(arg0); 
        }
    }
    /**
     * Same retargeting pattern as OnClickListenerImpl, but it forwards to onShareClick for the
     * share button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private GalleryDetailViewModel value;
        public OnClickListenerImpl1 setValue(GalleryDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

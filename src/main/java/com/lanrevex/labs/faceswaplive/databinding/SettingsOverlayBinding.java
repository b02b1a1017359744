/*
 * Routes clicks from the settings overlay's buttons to handlers on an EntryViewModel. The
 * constructor takes every view from the array that mapBindings fills and marks the whole binding
 * dirty. setViewModel and invalidateAll then set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits under the lock, points seven reusable listener
 * holders at the current view model, and attaches them to thirteen buttons. When the view model is
 * null, every one of those listeners is set to null instead.
 */
package com.lanrevex.labs.faceswaplive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanrevex.labs.faceswaplive.BR;
import com.lanrevex.labs.faceswaplive.R;
import com.lanrevex.labs.faceswaplive.customViews.SettingsViewRelativeLayout;
import com.lanrevex.labs.faceswaplive.vm.entry.EntryViewModel;

import info.hoang8f.android.segmented.SegmentedGroup;

public class SettingsOverlayBinding extends ViewDataBinding {
    

    //~ IncludedLayouts --------------------------------------------------------

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    //~ SparseIntArrays --------------------------------------------------------

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have an id but no binding expression each get a fixed slot, 14 to 23, in the
        // array that mapBindings fills; slots 0 to 13 hold the tagged views the constructor reads.
        sViewsWithIds.put(R.id.settingRow1, 14);
        sViewsWithIds.put(R.id.textView3, 15);
        sViewsWithIds.put(R.id.photoBackGroundSegmentGroup, 16);
        sViewsWithIds.put(R.id.textView4, 17);
        sViewsWithIds.put(R.id.photoSizingSegmentGroup, 18);
        sViewsWithIds.put(R.id.settingRow2, 19);
        sViewsWithIds.put(R.id.settingRow3, 20);
        sViewsWithIds.put(R.id.settingRow4, 21);
        sViewsWithIds.put(R.id.textView5, 22);
        sViewsWithIds.put(R.id.segmentControlFaceMasking, 23);
    }

    //~ Instance fields --------------------------------------------------------

    public final RadioButton btnFaceMaskAll;
    public final RadioButton btnFaceMaskEyes;
    public final RadioButton btnFaceMaskNoNose;
    public final RadioButton btnFaceMouth;
    public final Button buttonEditFace;
    public final Button buttonHelp;
    public final Button buttonSettings;
    public final Button buttonShare;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. The field starts at -1, with
     * every bit set, but the constructor's invalidateAll overwrites it with 0x2; it is read and
     * written only under synchronized(this).
     */
    private long mDirtyFlags = -1;

    /**
     * Each holder is created on the first rebind that has a non-null view model and is then
     * reused; later rebinds only replace its target view model.
     */
    private OnClickListenerImpl mAdvancedSettingsClickListener;
    private OnClickListenerImpl1 mFaceFeatureMaskModeClickListener;
    private OnClickListenerImpl2 mShareAppClickListener;
    private OnClickListenerImpl3 mFeedbackClickListener;
    private OnClickListenerImpl4 mEditFaceClickListener;
    private OnClickListenerImpl5 mFacePhotoFillModeClickListener;
    private OnClickListenerImpl6 mSetBackgroundColorModeClickListener;
    public final RadioButton photoBackGroundBtnAuto;
    public final RadioButton photoBackGroundBtnBlack;
    public final RadioButton photoBackGroundBtnWhite;
    public final SegmentedGroup photoBackGroundSegmentGroup;
    public final RadioButton photoSizingBtnFill;
    public final RadioButton photoSizingBtnFit;
    public final SegmentedGroup photoSizingSegmentGroup;
    public final SettingsViewRelativeLayout relativeLayoutSettingsView;
    public final SegmentedGroup segmentControlFaceMasking;
    public final LinearLayout settingRow1;
    public final LinearLayout settingRow2;
    public final LinearLayout settingRow3;
    public final LinearLayout settingRow4;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    private EntryViewModel mViewModel;


    //~ Constructors -----------------------------------------------------------

    public SettingsOverlayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 24 is the total slot count, 0 through 23, covering both the tagged views and those
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnFaceMaskAll = (RadioButton) bindings[10];
        // Clearing the tag removes the binding marker the layout put on this view; views reached
        // only by id, such as the segment groups, rows and labels, keep their tags.
        this.btnFaceMaskAll.setTag(null);
        this.btnFaceMaskEyes = (RadioButton) bindings[13];
        this.btnFaceMaskEyes.setTag(null);
        this.btnFaceMaskNoNose = (RadioButton) bindings[11];
        this.btnFaceMaskNoNose.setTag(null);
        this.btnFaceMouth = (RadioButton) bindings[12];
        this.btnFaceMouth.setTag(null);
        this.buttonEditFace = (Button) bindings[6];
        this.buttonEditFace.setTag(null);
        this.buttonHelp = (Button) bindings[8];
        this.buttonHelp.setTag(null);
        this.buttonSettings = (Button) bindings[7];
        this.buttonSettings.setTag(null);
        this.buttonShare = (Button) bindings[9];
        this.buttonShare.setTag(null);
        this.photoBackGroundBtnAuto = (RadioButton) bindings[1];
        this.photoBackGroundBtnAuto.setTag(null);
        this.photoBackGroundBtnBlack = (RadioButton) bindings[2];
        this.photoBackGroundBtnBlack.setTag(null);
        this.photoBackGroundBtnWhite = (RadioButton) bindings[3];
        this.photoBackGroundBtnWhite.setTag(null);
        this.photoBackGroundSegmentGroup = (SegmentedGroup) bindings[16];
        this.photoSizingBtnFill = (RadioButton) bindings[5];
        this.photoSizingBtnFill.setTag(null);
        this.photoSizingBtnFit = (RadioButton) bindings[4];
        this.photoSizingBtnFit.setTag(null);
        this.photoSizingSegmentGroup = (SegmentedGroup) bindings[18];
        this.relativeLayoutSettingsView = (SettingsViewRelativeLayout) bindings[0];
        this.relativeLayoutSettingsView.setTag(null);
        this.segmentControlFaceMasking = (SegmentedGroup) bindings[23];
        this.settingRow1 = (LinearLayout) bindings[14];
        this.settingRow2 = (LinearLayout) bindings[19];
        this.settingRow3 = (LinearLayout) bindings[20];
        this.settingRow4 = (LinearLayout) bindings[21];
        this.textView3 = (TextView) bindings[15];
        this.textView4 = (TextView) bindings[17];
        this.textView5 = (TextView) bindings[22];
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets listeners even before any view
        // model is given; with none, they are set to null.
        invalidateAll();
    }

    //~ Methods ----------------------------------------------------------------

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings tests
                // both bits with the 0x3 mask, so the rebind does the same work either way.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x1, 0x2 or both, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled, and its value is cast to EntryViewModel, so another type
        // under that id throws ClassCastException; any other id returns false and changes nothing.
        switch(variableId) {
        
            case BR.viewModel :
                setViewModel((EntryViewModel) variable);
                break;
        
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(EntryViewModel viewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows sees the
        // new model; a null model is accepted and makes executeBindings clear every click
        // listener.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's viewModel property that it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public EntryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setViewModel or
            // invalidateAll arriving mid-rebind sets fresh bits for another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that all thirteen buttons get listeners built from the same
        // instance.
        EntryViewModel viewModel = mViewModel;
        View.OnClickListener advancedSettingsListener = null;
        View.OnClickListener faceFeatureMaskModeListener = null;
        View.OnClickListener shareAppListener = null;
        View.OnClickListener feedbackListener = null;
        View.OnClickListener editFaceListener = null;
        View.OnClickListener facePhotoFillModeListener = null;
        View.OnClickListener backgroundColorModeListener = null;

        // listener holders are created lazily and re-pointed at the current view model
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            if (mAdvancedSettingsClickListener == null) {
                mAdvancedSettingsClickListener = new OnClickListenerImpl();
            }
            // viewModel is non-null here, so setValue returns the holder itself and each local
            // ends up non-null.
            advancedSettingsListener = mAdvancedSettingsClickListener.setValue(viewModel);
            if (mFaceFeatureMaskModeClickListener == null) {
                mFaceFeatureMaskModeClickListener = new OnClickListenerImpl1();
            }
            faceFeatureMaskModeListener = mFaceFeatureMaskModeClickListener.setValue(viewModel);
            if (mShareAppClickListener == null) {
                mShareAppClickListener = new OnClickListenerImpl2();
            }
            shareAppListener = mShareAppClickListener.setValue(viewModel);
            if (mFeedbackClickListener == null) {
                mFeedbackClickListener = new OnClickListenerImpl3();
            }
            feedbackListener = mFeedbackClickListener.setValue(viewModel);
            if (mEditFaceClickListener == null) {
                mEditFaceClickListener = new OnClickListenerImpl4();
            }
            editFaceListener = mEditFaceClickListener.setValue(viewModel);
            if (mFacePhotoFillModeClickListener == null) {
                mFacePhotoFillModeClickListener = new OnClickListenerImpl5();
            }
            facePhotoFillModeListener = mFacePhotoFillModeClickListener.setValue(viewModel);
            if (mSetBackgroundColorModeClickListener == null) {
                mSetBackgroundColorModeClickListener = new OnClickListenerImpl6();
            }
            backgroundColorModeListener = mSetBackgroundColorModeClickListener.setValue(viewModel);
        }
        // Example: after setViewModel(null) the flags are 0x1, so the block above is skipped,
        // every local stays null, and this block detaches all thirteen listeners; with flags at 0,
        // no listener is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // The four face-mask buttons share one listener, as do the three background buttons
            // and the two sizing buttons; the handler tells them apart only by the clicked view it
            // receives.
            this.btnFaceMaskAll.setOnClickListener(faceFeatureMaskModeListener);
            this.btnFaceMaskEyes.setOnClickListener(faceFeatureMaskModeListener);
            this.btnFaceMaskNoNose.setOnClickListener(faceFeatureMaskModeListener);
            this.btnFaceMouth.setOnClickListener(faceFeatureMaskModeListener);
            this.buttonEditFace.setOnClickListener(editFaceListener);
            // The help button is wired to the feedback handler.
            this.buttonHelp.setOnClickListener(feedbackListener);
            this.buttonSettings.setOnClickListener(advancedSettingsListener);
            this.buttonShare.setOnClickListener(shareAppListener);
            this.photoBackGroundBtnAuto.setOnClickListener(backgroundColorModeListener);
            this.photoBackGroundBtnBlack.setOnClickListener(backgroundColorModeListener);
            this.photoBackGroundBtnWhite.setOnClickListener(backgroundColorModeListener);
            this.photoSizingBtnFill.setOnClickListener(facePhotoFillModeListener);
            this.photoSizingBtnFit.setOnClickListener(facePhotoFillModeListener);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding watches no observable fields; the super constructor
        // was given a count of 0.
        return false;
    }

    //~ Static Methods ---------------------------------------------------------

    public static SettingsOverlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below inflates through DataBindingUtil
        // with the given parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SettingsOverlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.settings_overlay, root, attachToRoot, bindingComponent);
    }
    public static SettingsOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SettingsOverlayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params apply, then
        // goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.settings_overlay, null, false), bindingComponent);
    }
    public static SettingsOverlayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SettingsOverlayBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/settings_overlay_0; any other view, including one
        // with a null tag, throws RuntimeException with that tag in the message.
        if (!"layout/settings_overlay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsOverlayBinding(bindingComponent, view);
    }

    //~ Inner Classes ----------------------------------------------------------

    public static class OnClickListenerImpl implements View.OnClickListener {
        private EntryViewModel value;
        /**
         * Returns null for a null view model, so a caller that assigns the result to a view clears
         * the listener rather than attaching one whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(EntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Receives clicks from buttonSettings and passes the clicked view on unchanged.
            this.value.onAdvancedSettingsClick(arg0); 
        }
    }

    /**
     * Receives clicks from all four face-mask radio buttons.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private EntryViewModel value;
        public OnClickListenerImpl1 setValue(EntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onFaceFeatureMaskModeClick(arg0); 
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private EntryViewModel value;
        public OnClickListenerImpl2 setValue(EntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Receives clicks from buttonShare.
            this.value.onShareAppClick(arg0); 
        }
    }

    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private EntryViewModel value;
        public OnClickListenerImpl3 setValue(EntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Receives clicks from buttonHelp.
            this.value.onFeedbackClick(arg0); 
        }
    }

    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private EntryViewModel value;
        public OnClickListenerImpl4 setValue(EntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Receives clicks from buttonEditFace.
            this.value.onEditFaceClick(arg0); 
        }
    }

    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private EntryViewModel value;
        public OnClickListenerImpl5 setValue(EntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Receives clicks from both the fit and the fill sizing buttons.
            this.value.onFacePhotoFillModeClick(arg0); 
        }
    }

    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private EntryViewModel value;
        public OnClickListenerImpl6 setValue(EntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Receives clicks from the auto, black and white background buttons.
            this.value.onSetBackgroundColorModeClick(arg0); 
        }
    }
}

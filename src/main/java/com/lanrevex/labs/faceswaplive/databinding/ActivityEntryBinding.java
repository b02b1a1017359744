/*
 * Connects the entry screen's inflated layout to an EntryViewModel. The constructor collects the
 * layout's views and two included overlay bindings into fields, and executeBindings copies the
 * view model's observable values and click handlers onto them. Pending work is tracked as bits in
 * mDirtyFlags: setViewModel, invalidateAll and the onChange handlers set bits under the object's
 * lock, requestRebind schedules a pass, and executeBindings takes and clears the bits so it
 * updates only the views whose inputs changed. Each click listener is a small holder that forwards
 * to one view-model method and is reused across passes. Instances come from the static inflate and
 * bind factories, which check the root view's layout tag.
 */
package com.lanrevex.labs.faceswaplive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.opengl.GLSurfaceView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrevex.labs.faceswaplive.BR;
import com.lanrevex.labs.faceswaplive.R;
import com.lanrevex.labs.faceswaplive.customViews.EditTextBackEvent;
import com.lanrevex.labs.faceswaplive.customViews.FSLBottomButton;
import com.lanrevex.labs.faceswaplive.customViews.FSLFontButton;
import com.lanrevex.labs.faceswaplive.customViews.FSLRecordButton;
import com.lanrevex.labs.faceswaplive.customViews.FSLTopButton;
import com.lanrevex.labs.faceswaplive.foundation.FSLViewModelUtil;
import com.lanrevex.labs.faceswaplive.vm.entry.EntryViewModel;
import com.lanrevex.labs.faceswaplive.vm.entry.FacePickerItemVM;
import com.makeramen.roundedimageview.RoundedImageView;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class ActivityEntryBinding extends ViewDataBinding {
    /**
     * Shared by every instance. It records that slot 0 includes the move_faces_overlay and
     * settings_overlay layouts, whose bindings land in slots 22 and 23 of the 30-slot array built
     * by mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 24 to 29. These are views that carry an id but no binding
     * expression, so the constructor reads these slots without clearing a tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final GLSurfaceView actEntryGlsurfview;
    public final RelativeLayout bottomBar;
    public final ImageButton cameraButton;
    public final ImageButton cameraSwitchButton;
    public final RoundedImageView camerarollButton;
    public final FSLBottomButton facesButton;
    public final RecyclerView facesListView;
    public final ImageButton favoriteActionButton;
    public final FSLFontButton favoritesButton;
    public final ImageButton imageButton;
    public final ImageButton imageButton2;
    public final FSLFontButton importButton;
    public final FSLFontButton internetButton;
    public final EditTextBackEvent internetSearchEditText;
    public final LinearLayout layoutGroupFaceButtonOptions;
    public final LinearLayout layoutGroupInternetSearch;
    public final FrameLayout mainFrame;
    public final FSLTopButton maskModeButton;
    public final TextView noFavoritesLabel;
    /**
     * Child binding for the included move_faces_overlay layout. It receives the same view model as
     * this binding and is flushed at the end of each executeBindings pass.
     */
    public final MoveFacesOverlayBinding overlayNoFaceDetected;
    public final SettingsOverlayBinding overlaySettings;
    public final FSLTopButton photoModeButton;
    public final FSLRecordButton recordButton;
    public final TextView recordingTimerTextView;
    public final RelativeLayout relativeLayoutFaceOptions;
    public final RelativeLayout relativeLayoutPhotoMaskMode;
    public final RelativeLayout relativeLayoutTopBar;
    public final ImageButton settingsButton;
    public final FSLBottomButton swapButton;
    /**
     * Private because it is only a target for the recording background and the full-UI fade; it
     * gets no click listener.
     */
    private final View recordBarView;
    /**
     * May be null. In that case every click listener is cleared and every observable read yields
     * null.
     */
    private EntryViewModel mViewModel;
    /**
     * Listener holders are created lazily on the first pass that has a view model and are then
     * reused; setValue only swaps their target view model.
     */
    private OnClickListenerImpl mImportClickListener;
    private OnClickListenerImpl1 mInternetBackClickListener;
    private OnClickListenerImpl9 mInternetSearchClickListener;
    private OnClickListenerImpl2 mTakePictureClickListener;
    private OnClickListenerImpl3 mInternetClickListener;
    private OnClickListenerImpl4 mSwitchCameraClickListener;
    private OnClickListenerImpl5 mFavoriteActionClickListener;
    private OnClickListenerImpl6 mMaskModeClickListener;
    private OnClickListenerImpl7 mFavoritesClickListener;
    private OnClickListenerImpl8 mSettingsClickListener;
    private OnClickListenerImpl10 mPhotoModeClickListener;
    private OnClickListenerImpl11 mFaceClickListener;
    private OnClickListenerImpl12 mSwapClickListener;
    private OnClickListenerImpl13 mRecordClickListener;
    private OnClickListenerImpl14 mShareClickListener;
    /**
     * Bit set of pending work, read and written under this object's lock. Bits 1 to 256 mark a
     * change in observable slot 0 to 8 (bit = 1 << slot), 512 marks a new view model and 1024 a
     * full rebind. Starting at -1 marks everything dirty until the constructor's invalidateAll
     * replaces it with 1024.
     */
    private long mDirtyFlags = -1;

    static {
        // 30 is the total number of binding slots and matches the count passed to mapBindings in
        // the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, new String[]{"move_faces_overlay", "settings_overlay"}, new int[]{22, 23}, new int[]{R.layout.move_faces_overlay, R.layout.settings_overlay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_entry_glsurfview, 24);
        sViewsWithIds.put(R.id.bottom_bar, 25);
        sViewsWithIds.put(R.id.relativeLayoutFaceOptions, 26);
        sViewsWithIds.put(R.id.noFavoritesLabel, 27);
        sViewsWithIds.put(R.id.layoutGroupInternetSearch, 28);
        sViewsWithIds.put(R.id.internetSearchEditText, 29);
    }

    public ActivityEntryBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 tells the base class how many observable slots this binding tracks, which are
        // slots 0 to 8 as dispatched by onFieldChange.
        super(bindingComponent, root, 9);
        // Walks the view tree once and fills a 30-entry array: tagged views by their tag index,
        // included layouts at 22 and 23, and id-only views at 24 to 29.
        Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.actEntryGlsurfview = (GLSurfaceView) bindings[24];
        this.bottomBar = (RelativeLayout) bindings[25];
        this.cameraButton = (ImageButton) bindings[12];
        // Each tagged view's tag is reset to null right after its field is assigned. Id-only
        // views, such as the surface view at slot 24, keep whatever tag they have.
        this.cameraButton.setTag(null);
        this.cameraSwitchButton = (ImageButton) bindings[2];
        this.cameraSwitchButton.setTag(null);
        this.camerarollButton = (RoundedImageView) bindings[10];
        this.camerarollButton.setTag(null);
        this.facesButton = (FSLBottomButton) bindings[13];
        this.facesButton.setTag(null);
        this.facesListView = (RecyclerView) bindings[15];
        this.facesListView.setTag(null);
        this.favoriteActionButton = (ImageButton) bindings[4];
        this.favoriteActionButton.setTag(null);
        this.favoritesButton = (FSLFontButton) bindings[21];
        this.favoritesButton.setTag(null);
        this.imageButton = (ImageButton) bindings[16];
        this.imageButton.setTag(null);
        this.imageButton2 = (ImageButton) bindings[17];
        this.imageButton2.setTag(null);
        this.importButton = (FSLFontButton) bindings[19];
        this.importButton.setTag(null);
        this.internetButton = (FSLFontButton) bindings[20];
        this.internetButton.setTag(null);
        this.internetSearchEditText = (EditTextBackEvent) bindings[29];
        this.layoutGroupFaceButtonOptions = (LinearLayout) bindings[18];
        this.layoutGroupFaceButtonOptions.setTag(null);
        this.layoutGroupInternetSearch = (LinearLayout) bindings[28];
        this.mainFrame = (FrameLayout) bindings[0];
        // mainFrame is slot 0, the root. Clearing its tag here is why bind on the same root view a
        // second time fails the tag check in bind.
        this.mainFrame.setTag(null);
        this.maskModeButton = (FSLTopButton) bindings[7];
        this.maskModeButton.setTag(null);
        this.recordBarView = (View) bindings[9];
        this.recordBarView.setTag(null);
        this.noFavoritesLabel = (TextView) bindings[27];
        this.overlayNoFaceDetected = (MoveFacesOverlayBinding) bindings[22];
        this.overlaySettings = (SettingsOverlayBinding) bindings[23];
        this.photoModeButton = (FSLTopButton) bindings[8];
        this.photoModeButton.setTag(null);
        this.recordButton = (FSLRecordButton) bindings[11];
        this.recordButton.setTag(null);
        this.recordingTimerTextView = (TextView) bindings[5];
        this.recordingTimerTextView.setTag(null);
        this.relativeLayoutFaceOptions = (RelativeLayout) bindings[26];
        this.relativeLayoutPhotoMaskMode = (RelativeLayout) bindings[6];
        this.relativeLayoutPhotoMaskMode.setTag(null);
        this.relativeLayoutTopBar = (RelativeLayout) bindings[1];
        this.relativeLayoutTopBar.setTag(null);
        this.settingsButton = (ImageButton) bindings[3];
        this.settingsButton.setTag(null);
        this.swapButton = (FSLBottomButton) bindings[14];
        this.swapButton.setTag(null);
        // Stores this binding on the root, so later lookups of the root's binding find this
        // instance.
        setRootTag(root);
        // Schedules the first full pass; no view shows view-model data until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR. 1024 alone is enough because every mask tested in
            // executeBindings includes it, so any earlier bits are redundant.
            this.mDirtyFlags = 1024;
        }
        // The included overlays are invalidated too, so their own next pass also rebinds
        // everything.
        this.overlayNoFaceDetected.invalidateAll();
        this.overlaySettings.invalidateAll();
        // Only schedules the pass. executeBindings runs later, or at once if a caller invokes
        // executePendingBindings.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits under the lock. The overlays are asked separately
            // because they keep their pending state in their own flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.overlayNoFaceDetected.hasPendingBindings() || this.overlaySettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is known here; any other id returns false so the caller can
        // tell the value was not applied. A value that is not an EntryViewModel fails the cast
        // with ClassCastException.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((EntryViewModel) variable);
        return true;
    }

    public void setViewModel(EntryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 512 is in every mask except the layout-manager one, so a new view model
            // refreshes all listeners, registrations and view states. For example, 512 & 1552 is
            // nonzero, so the full-UI fade reruns.
            this.mDirtyFlags |= 512;
        }
        // Lets anything observing this binding's viewModel property learn of the change.
        notifyPropertyChanged(BR.viewModel);
        // The pass is only scheduled here; views keep their old state until executeBindings runs.
        super.requestRebind();
    }

    public EntryViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and the return value tells the
        // base class whether to schedule a rebind. Slots 3 and 7 hold the two overlay bindings.
        switch (localFieldId) {
            case 0:
                return onChangeIsRecording((ObservableField) object, fieldId);
            case 1:
                return onChangeFacePickerItems((ObservableList) object, fieldId);
            case 2:
                return onChangeShowingFacePicker((ObservableField) object, fieldId);
            case 3:
                return onChangeOverlayNoFaceDetected((MoveFacesOverlayBinding) object, fieldId);
            case 4:
                return onChangeShowFullUI((ObservableField) object, fieldId);
            case 5:
                return onChangeRecordingTicker((ObservableField) object, fieldId);
            case 6:
                return onChangeShowPhotoMaskSwitch((ObservableField) object, fieldId);
            case 7:
                return onChangeOverlaySettings((SettingsOverlayBinding) object, fieldId);
            case 8:
                return onChangeShareImage((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIsRecording(ObservableField<Boolean> observableField, int fieldId) {
        // Only a whole-object change (BR._all), which an ObservableField sends when its value is
        // set, marks slot 0 dirty. Any other property id returns false and no rebind follows. The
        // same rule holds in every onChange handler below.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 feeds the blocks tested with 1537, which set the record bar background and the
            // timer fade.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFacePickerItems(ObservableList<FacePickerItemVM> observableList, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 2 makes the next pass re-read the face list and reset the RecyclerView adapter
            // (mask 1538).
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeShowingFacePicker(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 4 reruns the fade of the face list and the face button options (mask 1540).
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeOverlayNoFaceDetected(MoveFacesOverlayBinding overlayNoFaceDetected, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 8 is tested by no mask in executeBindings, so this only causes a pass to be
            // scheduled. That pass still flushes the overlay at its end.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeShowFullUI(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 16 reruns the fade of the nine full-UI views (mask 1552).
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeRecordingTicker(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 32 only resets the timer text (mask 1568).
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeShowPhotoMaskSwitch(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 64 fades the photo/mask switch group (mask 1600).
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeOverlaySettings(SettingsOverlayBinding overlaySettings, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 128, like bit 8, matches no mask in executeBindings and only schedules a pass.
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeShareImage(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 256 reloads the camera-roll button image (mask 1792).
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared in one locked step. A change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so every block in this pass works with the same view model.
        EntryViewModel viewModel = this.mViewModel;
        // All locals start as null. A block that does not run, or a null view model, leaves them
        // null, and the matching view updates below then receive null.
        Boolean isRecordingGet = null;
        ObservableList<FacePickerItemVM> facePickerItems = null;
        ItemView facePickerItemView = null;
        Boolean showingFacePickerGet = null;
        Boolean showFullUIGet = null;
        String recordingTickerGet = null;
        Boolean showPhotoMaskSwitchGet = null;
        String shareImageGet = null;
        View.OnClickListener androidViewViewOnClickListenerImportClickListener = null;
        View.OnClickListener androidViewViewOnClickListenerInternetBackClickListener = null;
        View.OnClickListener androidViewViewOnClickListenerTakePictureClickListener = null;
        View.OnClickListener androidViewViewOnClickListenerInternetClickListener = null;
        View.OnClickListener androidViewViewOnClickListenerSwitchCameraClickListener = null;
        View.OnClickListener androidViewViewOnClickListenerFavoriteActionClickListener = null;
        View.OnClickListener androidViewViewOnClickListenerMaskModeClickListener = null;
        View.OnClickListener androidViewViewOnClickListenerFavoritesClickListener = null;
        View.OnClickListener androidViewViewOnClickListenerSettingsClickListener = null;
        View.OnClickListener androidViewViewOnClickListenerInternetSearchClickListener = null;
        View.OnClickListener androidViewViewOnClickListenerPhotoModeClickListener = null;
        View.OnClickListener androidViewViewOnClickListenerFaceClickListener = null;
        View.OnClickListener androidViewViewOnClickListenerSwapClickListener = null;
        View.OnClickListener androidViewViewOnClickListenerRecordClickListener = null;
        View.OnClickListener androidViewViewOnClickListenerShareClickListener = null;
        // 1911 is the union of every mask used below except bits 8 and 128. This guard therefore
        // skips all view-model reads when only an overlay changed.
        if ((1911 & dirtyFlags) != 0) {
            // Example: only isRecording changed, so flags = 1. 1537 & 1 = 1, so the field is
            // re-registered and read, while the 1536 block below is skipped and the listeners stay
            // as they were.
            if ((1537 & dirtyFlags) != 0) {
                ObservableField<Boolean> isRecording = viewModel != null ? viewModel.isRecording : null;
                // Re-points slot 0 at the current view model's isRecording, so later changes reach
                // onChangeIsRecording. With a null view model the slot is given null.
                updateRegistration(0, isRecording);
                if (isRecording != null) {
                    isRecordingGet = isRecording.get();
                }
            }
            // Listeners are rebuilt only for a new view model or a full rebind (1536). With a null
            // view model this block is skipped and every listener local stays null.
            if ((1536 & dirtyFlags) != 0 && viewModel != null) {
                if (this.mImportClickListener == null) {
                    this.mImportClickListener = new OnClickListenerImpl();
                }
                // setValue swaps the target and returns the same holder, so repeated passes don't
                // allocate new listeners.
                androidViewViewOnClickListenerImportClickListener = this.mImportClickListener.setValue(viewModel);
                if (this.mInternetBackClickListener == null) {
                    this.mInternetBackClickListener = new OnClickListenerImpl1();
                }
                androidViewViewOnClickListenerInternetBackClickListener = this.mInternetBackClickListener.setValue(viewModel);
                if (this.mTakePictureClickListener == null) {
                    this.mTakePictureClickListener = new OnClickListenerImpl2();
                }
                androidViewViewOnClickListenerTakePictureClickListener = this.mTakePictureClickListener.setValue(viewModel);
                if (this.mInternetClickListener == null) {
                    this.mInternetClickListener = new OnClickListenerImpl3();
                }
                androidViewViewOnClickListenerInternetClickListener = this.mInternetClickListener.setValue(viewModel);
                if (this.mSwitchCameraClickListener == null) {
                    this.mSwitchCameraClickListener = new OnClickListenerImpl4();
                }
                androidViewViewOnClickListenerSwitchCameraClickListener = this.mSwitchCameraClickListener.setValue(viewModel);
                if (this.mFavoriteActionClickListener == null) {
                    this.mFavoriteActionClickListener = new OnClickListenerImpl5();
                }
                androidViewViewOnClickListenerFavoriteActionClickListener = this.mFavoriteActionClickListener.setValue(viewModel);
                if (this.mMaskModeClickListener == null) {
                    this.mMaskModeClickListener = new OnClickListenerImpl6();
                }
                androidViewViewOnClickListenerMaskModeClickListener = this.mMaskModeClickListener.setValue(viewModel);
                if (this.mFavoritesClickListener == null) {
                    this.mFavoritesClickListener = new OnClickListenerImpl7();
                }
                androidViewViewOnClickListenerFavoritesClickListener = this.mFavoritesClickListener.setValue(viewModel);
                if (this.mSettingsClickListener == null) {
                    this.mSettingsClickListener = new OnClickListenerImpl8();
                }
                androidViewViewOnClickListenerSettingsClickListener = this.mSettingsClickListener.setValue(viewModel);
                if (this.mInternetSearchClickListener == null) {
                    this.mInternetSearchClickListener = new OnClickListenerImpl9();
                }
                androidViewViewOnClickListenerInternetSearchClickListener = this.mInternetSearchClickListener.setValue(viewModel);
                if (this.mPhotoModeClickListener == null) {
                    this.mPhotoModeClickListener = new OnClickListenerImpl10();
                }
                androidViewViewOnClickListenerPhotoModeClickListener = this.mPhotoModeClickListener.setValue(viewModel);
                if (this.mFaceClickListener == null) {
                    this.mFaceClickListener = new OnClickListenerImpl11();
                }
                androidViewViewOnClickListenerFaceClickListener = this.mFaceClickListener.setValue(viewModel);
                if (this.mSwapClickListener == null) {
                    this.mSwapClickListener = new OnClickListenerImpl12();
                }
                androidViewViewOnClickListenerSwapClickListener = this.mSwapClickListener.setValue(viewModel);
                if (this.mRecordClickListener == null) {
                    this.mRecordClickListener = new OnClickListenerImpl13();
                }
                androidViewViewOnClickListenerRecordClickListener = this.mRecordClickListener.setValue(viewModel);
                if (this.mShareClickListener == null) {
                    this.mShareClickListener = new OnClickListenerImpl14();
                }
                androidViewViewOnClickListenerShareClickListener = this.mShareClickListener.setValue(viewModel);
            }
            // The item layout descriptor is read alongside the list but is not observed. Only the
            // list in slot 1 is registered, so a new facePickerItemView takes effect only on a
            // view-model change or a full rebind.
            if ((1538 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    facePickerItems = viewModel.facePickerItems;
                    facePickerItemView = viewModel.facePickerItemView;
                }
                updateRegistration(1, facePickerItems);
            }
            if ((1540 & dirtyFlags) != 0) {
                ObservableField<Boolean> showingFacePicker = viewModel != null ? viewModel.showingFacePicker : null;
                updateRegistration(2, showingFacePicker);
                if (showingFacePicker != null) {
                    showingFacePickerGet = showingFacePicker.get();
                }
            }
            if ((1552 & dirtyFlags) != 0) {
                // Slot 4. The value read here drives nine views at once in the 1552 block below.
                ObservableField<Boolean> showFullUI = viewModel != null ? viewModel.showFullUI : null;
                updateRegistration(4, showFullUI);
                if (showFullUI != null) {
                    showFullUIGet = showFullUI.get();
                }
            }
            if ((1568 & dirtyFlags) != 0) {
                ObservableField<String> recordingTicker = viewModel != null ? viewModel.recordingTicker : null;
                updateRegistration(5, recordingTicker);
                if (recordingTicker != null) {
                    recordingTickerGet = recordingTicker.get();
                }
            }
            if ((1600 & dirtyFlags) != 0) {
                ObservableField<Boolean> showPhotoMaskSwitch = viewModel != null ? viewModel.showPhotoMaskSwitch : null;
                updateRegistration(6, showPhotoMaskSwitch);
                if (showPhotoMaskSwitch != null) {
                    showPhotoMaskSwitchGet = showPhotoMaskSwitch.get();
                }
            }
            // Mask 1792 = 1024 + 512 + 256, so the image is re-read on a full rebind, a new view
            // model or a shareImage change.
            if ((1792 & dirtyFlags) != 0) {
                ObservableField<String> shareImage = viewModel != null ? viewModel.shareImage : null;
                updateRegistration(8, shareImage);
                if (shareImage != null) {
                    shareImageGet = shareImage.get();
                }
            }
        }
        // Applies the listeners computed above. With a null view model each call passes null and
        // detaches the button's handler, and both overlays receive the same view model.
        if ((1536 & dirtyFlags) != 0) {
            // The camera button forwards to onTakePictureClick, and the camera-roll button two
            // lines below forwards to onShareClick.
            this.cameraButton.setOnClickListener(androidViewViewOnClickListenerTakePictureClickListener);
            this.cameraSwitchButton.setOnClickListener(androidViewViewOnClickListenerSwitchCameraClickListener);
            this.camerarollButton.setOnClickListener(androidViewViewOnClickListenerShareClickListener);
            this.facesButton.setOnClickListener(androidViewViewOnClickListenerFaceClickListener);
            this.favoriteActionButton.setOnClickListener(androidViewViewOnClickListenerFavoriteActionClickListener);
            this.favoritesButton.setOnClickListener(androidViewViewOnClickListenerFavoritesClickListener);
            // imageButton forwards to onInternetBackClick, and imageButton2 forwards to
            // onInternetDoSeachClick.
            this.imageButton.setOnClickListener(androidViewViewOnClickListenerInternetBackClickListener);
            this.imageButton2.setOnClickListener(androidViewViewOnClickListenerInternetSearchClickListener);
            this.importButton.setOnClickListener(androidViewViewOnClickListenerImportClickListener);
            this.internetButton.setOnClickListener(androidViewViewOnClickListenerInternetClickListener);
            this.maskModeButton.setOnClickListener(androidViewViewOnClickListenerMaskModeClickListener);
            this.overlayNoFaceDetected.setViewModel(viewModel);
            this.overlaySettings.setViewModel(viewModel);
            this.photoModeButton.setOnClickListener(androidViewViewOnClickListenerPhotoModeClickListener);
            this.recordButton.setOnClickListener(androidViewViewOnClickListenerRecordClickListener);
            this.settingsButton.setOnClickListener(androidViewViewOnClickListenerSettingsClickListener);
            this.swapButton.setOnClickListener(androidViewViewOnClickListenerSwapClickListener);
        }
        if ((1552 & dirtyFlags) != 0) {
            // One showFullUI value fades nine views together; cameraButton, the timer and the
            // photo/mask group are not among them.
            FSLViewModelUtil.setFadeVisible(this.cameraSwitchButton, showFullUIGet);
            FSLViewModelUtil.setFadeVisible(this.camerarollButton, showFullUIGet);
            FSLViewModelUtil.setFadeVisible(this.facesButton, showFullUIGet);
            FSLViewModelUtil.setFadeVisible(this.maskModeButton, showFullUIGet);
            FSLViewModelUtil.setFadeVisible(this.recordBarView, showFullUIGet);
            FSLViewModelUtil.setFadeVisible(this.photoModeButton, showFullUIGet);
            FSLViewModelUtil.setFadeVisible(this.relativeLayoutTopBar, showFullUIGet);
            FSLViewModelUtil.setFadeVisible(this.settingsButton, showFullUIGet);
            FSLViewModelUtil.setFadeVisible(this.swapButton, showFullUIGet);
        }
        if ((1792 & dirtyFlags) != 0) {
            // Runs even when no image is set; shareImageGet is null when the view model or the
            // field is null.
            EntryViewModel.loadImage(this.camerarollButton, shareImageGet);
        }
        // The layout manager is set only on a full rebind, not when the view model changes. The list
        // is horizontal, without reversed order. This block
        // runs before setAdapter below in the same pass.
        if ((1024 & dirtyFlags) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.facesListView, LayoutManagers.linear(LinearLayoutManager.HORIZONTAL, false));
        }
        if ((1540 & dirtyFlags) != 0) {
            // The face list and its button options fade together from the same showingFacePicker
            // value.
            FSLViewModelUtil.setFadeVisible(this.facesListView, showingFacePickerGet);
            FSLViewModelUtil.setFadeVisible(this.layoutGroupFaceButtonOptions, showingFacePickerGet);
        }
        if ((1538 & dirtyFlags) != 0) {
            // Re-attaches the adapter whenever the list object or the view model changes. The item
            // layout comes from facePickerItemView, wrapped as an item-view argument.
            BindingRecyclerViewAdapters.setAdapter(this.facesListView, BindingCollectionAdapters.toItemViewArg(facePickerItemView), facePickerItems, null, null);
        }
        if ((1537 & dirtyFlags) != 0) {
            // Picks the red or the white bar color by isRecordingGet. Both colors are resolved
            // from the root view's resources on every pass that has bit 1, 512 or 1024 set.
            FSLViewModelUtil.switchBgDrawable(this.recordBarView, isRecordingGet, Converters.convertColorToDrawable(DynamicUtil.getColorFromResource(getRoot(), R.color.colorFSLRedBarBG)), Converters.convertColorToDrawable(DynamicUtil.getColorFromResource(getRoot(), R.color.colorFSLWhiteBarBG)));
            // The timer fades in only while recording. Its text is set separately by the 1568
            // block, so each tick touches only the text and not the background.
            FSLViewModelUtil.setFadeVisible(this.recordingTimerTextView, isRecordingGet);
        }
        if ((1568 & dirtyFlags) != 0) {
            // Example: a ticker change sets only bit 32, so 1568 & 32 is nonzero and this is the
            // only view update in the pass.
            TextViewBindingAdapter.setText(this.recordingTimerTextView, recordingTickerGet);
        }
        if ((1600 & dirtyFlags) != 0) {
            // Mask 1600 = 1024 + 512 + 64.
            FSLViewModelUtil.setFadeVisible(this.relativeLayoutPhotoMaskMode, showPhotoMaskSwitchGet);
        }
        // Flushes both overlays synchronously at the end of every pass, even when no bit of this
        // binding matched, so they apply the view model handed to them above in the same pass.
        this.overlayNoFaceDetected.executePendingBindings();
        this.overlaySettings.executePendingBindings();
    }

    /**
     * Uses the application's default binding component.
     */
    public static ActivityEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil, so the root and attachToRoot arguments are honored and the
     * binding for R.layout.activity_entry is created.
     */
    public static ActivityEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_entry, root, attachToRoot, bindingComponent);
    }

    public static ActivityEntryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEntryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds. With no parent, the layout root's XML layout
        // parameters are not applied.
        return bind(inflater.inflate(R.layout.activity_entry, null, false), bindingComponent);
    }

    public static ActivityEntryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEntryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; a view from any other layout, or a root this class
        // already bound, fails with RuntimeException.
        if ("layout/activity_entry_0".equals(view.getTag())) {
            return new ActivityEntryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards clicks to onImportClick on the view model last passed to setValue; executeBindings
     * attaches it to importButton.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private EntryViewModel value;

        /**
         * Returning null for a null view model lets a caller pass the result straight to
         * setOnClickListener and detach the handler. The same contract holds for every holder
         * below.
         */
        public OnClickListenerImpl setValue(EntryViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        /**
         * No null check. executeBindings calls setValue only with a non-null view model, so value
         * is set whenever this holder is attached to a view.
         */
        public void onClick(View arg0) {
            this.value.onImportClick(arg0);
        }
    }

    /**
     * Holder for onInternetBackClick, attached to imageButton.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private EntryViewModel value;

        public OnClickListenerImpl1 setValue(EntryViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onInternetBackClick(arg0);
        }
    }

    /**
     * Holder for onTakePictureClick, attached to cameraButton.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private EntryViewModel value;

        public OnClickListenerImpl2 setValue(EntryViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onTakePictureClick(arg0);
        }
    }

    /**
     * Holder for onInternetClick, attached to internetButton.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private EntryViewModel value;

        public OnClickListenerImpl3 setValue(EntryViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onInternetClick(arg0);
        }
    }

    /**
     * Holder for onSwitchCameraClick, attached to cameraSwitchButton.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private EntryViewModel value;

        public OnClickListenerImpl4 setValue(EntryViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onSwitchCameraClick(arg0);
        }
    }

    /**
     * Holder for onFavoriteActionClick, attached to favoriteActionButton.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private EntryViewModel value;

        public OnClickListenerImpl5 setValue(EntryViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onFavoriteActionClick(arg0);
        }
    }

    /**
     * Holder for onMaskModeClick, attached to maskModeButton.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private EntryViewModel value;

        public OnClickListenerImpl6 setValue(EntryViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onMaskModeClick(arg0);
        }
    }

    /**
     * Holder for onFavoritesClick, attached to favoritesButton.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener {
        private EntryViewModel value;

        public OnClickListenerImpl7 setValue(EntryViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onFavoritesClick(arg0);
        }
    }

    /**
     * Holder for onSettingsClick, attached to settingsButton.
     */
    public static class OnClickListenerImpl8 implements View.OnClickListener {
        private EntryViewModel value;

        public OnClickListenerImpl8 setValue(EntryViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onSettingsClick(arg0);
        }
    }

    /**
     * Holder for onInternetDoSeachClick, attached to imageButton2.
     */
    public static class OnClickListenerImpl9 implements View.OnClickListener {
        private EntryViewModel value;

        public OnClickListenerImpl9 setValue(EntryViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onInternetDoSeachClick(arg0);
        }
    }

    /**
     * Holder for onPhotoModeClick, attached to photoModeButton.
     */
    public static class OnClickListenerImpl10 implements View.OnClickListener {
        private EntryViewModel value;

        public OnClickListenerImpl10 setValue(EntryViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onPhotoModeClick(arg0);
        }
    }

    /**
     * Holder for onFaceClick, attached to facesButton.
     */
    public static class OnClickListenerImpl11 implements View.OnClickListener {
        private EntryViewModel value;

        public OnClickListenerImpl11 setValue(EntryViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onFaceClick(arg0);
        }
    }

    /**
     * Holder for onSwapClick, attached to swapButton.
     */
    public static class OnClickListenerImpl12 implements View.OnClickListener {
        private EntryViewModel value;

        public OnClickListenerImpl12 setValue(EntryViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onSwapClick(arg0);
        }
    }

    /**
     * Holder for onRecordClick, attached to recordButton.
     */
    public static class OnClickListenerImpl13 implements View.OnClickListener {
        private EntryViewModel value;

        public OnClickListenerImpl13 setValue(EntryViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onRecordClick(arg0);
        }
    }

    /**
     * Holder for onShareClick, attached to camerarollButton rather than to a separate share
     * button.
     */
    public static class OnClickListenerImpl14 implements View.OnClickListener {
        private EntryViewModel value;

        public OnClickListenerImpl14 setValue(EntryViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onShareClick(arg0);
        }
    }
}

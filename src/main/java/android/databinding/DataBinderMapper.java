/*
 * Routes data binding requests for this app's seven layouts. getLayoutId turns a root view's tag,
 * such as "layout/gallery_item_0", into its R.layout id, and getDataBinder turns that id plus the
 * inflated view into the matching generated binding class. convertBrIdToString maps BR variable
 * ids back to their names through a fixed table. Unknown tags, ids and layouts give 0 or null
 * rather than throwing.
 */
package android.databinding;

import com.lanrevex.labs.faceswaplive.R;
import com.lanrevex.labs.faceswaplive.databinding.ActivityEntryBinding;
import com.lanrevex.labs.faceswaplive.databinding.ActivityGalleryBinding;
import com.lanrevex.labs.faceswaplive.databinding.ActivityGalleryDetailBinding;
import com.lanrevex.labs.faceswaplive.databinding.FacePickerItemBinding;
import com.lanrevex.labs.faceswaplive.databinding.GalleryItemBinding;
import com.lanrevex.labs.faceswaplive.databinding.MoveFacesOverlayBinding;
import com.lanrevex.labs.faceswaplive.databinding.SettingsOverlayBinding;

public class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Each case calls the binding's static bind, which checks the view's tag itself and throws on
     * a mismatch; a layout id outside the seven cases returns null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_entry:
                return ActivityEntryBinding.bind(view, bindingComponent);
            case R.layout.settings_overlay:
                return SettingsOverlayBinding.bind(view, bindingComponent);
            case R.layout.move_faces_overlay:
                return MoveFacesOverlayBinding.bind(view, bindingComponent);
            case R.layout.activity_gallery:
                return ActivityGalleryBinding.bind(view, bindingComponent);
            case R.layout.activity_gallery_detail:
                return ActivityGalleryDetailBinding.bind(view, bindingComponent);
            case R.layout.face_picker_item:
                return FacePickerItemBinding.bind(view, bindingComponent);
            case R.layout.gallery_item:
                return GalleryItemBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Always returns null, so none of these layouts is bound from an array of root views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }

    /**
     * A null tag and any tag not listed here both give 0.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_entry_0":
                return R.layout.activity_entry;
            case "layout/settings_overlay_0":
                return R.layout.settings_overlay;
            case "layout/move_faces_overlay_0":
                return R.layout.move_faces_overlay;
            case "layout/activity_gallery_0":
                return R.layout.activity_gallery;
            case "layout/activity_gallery_detail_0":
                return R.layout.activity_gallery_detail;
            case "layout/face_picker_item_0":
                return R.layout.face_picker_item;
            case "layout/gallery_item_0":
                return R.layout.gallery_item;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        // The bounds check keeps an out-of-range id from throwing: 2 gives "viewModel", while 3 or
        // -1 gives null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    private static class InnerBrLookup {
        /**
         * Indexes match the BR constants (_all 0, item 1, viewModel 2), so the two must change
         * together.
         */
        static String[] sKeys = new String[]{"_all", "item", "viewModel"};
    }
}

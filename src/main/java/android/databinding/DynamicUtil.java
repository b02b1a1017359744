/*
 * Forwards a colour lookup for a root view to ViewDataBinding.getColorFromResource.
 */
package android.databinding;

public class DynamicUtil {
    public static int getColorFromResource(android.view.View root, int resourceId) {
        return ViewDataBinding.getColorFromResource(root, resourceId);
    }
}

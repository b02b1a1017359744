// Stand-in for bindingcollectionadapter 1.x (not served): own code, only what this app calls.
package me.tatarka.bindingcollectionadapter;

public class BindingCollectionAdapters {
    public static <T> ItemViewArg<T> toItemViewArg(ItemView itemView) {
        return new ItemViewArg<>(itemView);
    }
}

// Stand-in for bindingcollectionadapter 1.x (not served): own code, only what this app calls.
package me.tatarka.bindingcollectionadapter;

/**
 * The item view handed from a binding to an adapter; null when the binding has no view model.
 */
public final class ItemViewArg<T> {
    final ItemView itemView;

    ItemViewArg(ItemView itemView) {
        this.itemView = itemView;
    }
}

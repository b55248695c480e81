/*
 * Stores and returns a single ViewTypeChangeClickListener through a setter and getter pair.
 */
package com.telvilia.mobile.commonui.filter.listener;

public interface ViewTypeChangeClickListenerHolder {
    void setOnViewTypeClickListener(ViewTypeChangeClickListener listener);
    ViewTypeChangeClickListener getOnViewTypeClickListener();
}

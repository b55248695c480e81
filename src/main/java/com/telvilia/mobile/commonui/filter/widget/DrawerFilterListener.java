/*
 * Callback contract for a filter drawer opening at a position or closing.
 */
package com.telvilia.mobile.commonui.filter.widget;

public interface DrawerFilterListener {
    void onDrawerOpen(int position);
    void onDrawerClose();
}

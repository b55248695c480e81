/*
 * Callbacks an option view reports: item selection, toggling, reordering by index array, and
 * dismissal.
 */
package com.telvilia.mobile.commonui.web;

public interface EasyOptionViewListener {
    void onItemSelected(String id, String value);

    void onItemToggled(String id, boolean isToggled, String value);

    void onItemsReordered(int[] order);

    void onDismiss();
}

/*
 * Callback contract reporting a tab selection change, with the position and an unselect flag.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.tab;

public interface TabSelectionListener {
    void onSelectionChanged(final int position, final boolean isUserUnselect);
}

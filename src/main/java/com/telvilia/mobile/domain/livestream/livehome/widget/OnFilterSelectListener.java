/*
 * Callback reporting a filter item's position and its new selected state.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget;

interface OnFilterSelectListener {

    void onFilterSelected(int position, boolean isSelected);
}

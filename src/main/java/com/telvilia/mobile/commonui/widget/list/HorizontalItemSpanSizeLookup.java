/*
 * Gives adapter position 0 two spans in a GridLayoutManager grid and every other position one.
 */
package com.telvilia.mobile.commonui.widget.list;

import androidx.recyclerview.widget.GridLayoutManager;

class HorizontalItemSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 2 : 1;
    }

}

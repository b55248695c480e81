/*
 * Callback that receives a clicked item's position and a boolean landing flag.
 */
package com.telvilia.mobile.commonui.widget.adapter;

public interface OnItemClickListener {
    void onItemClick(int position, boolean landing);
}

/*
 * Delegate variant that counts only completely visible items when the list starts settling, so
 * onSnap then follows the same rule as onSelected; with START gravity, item 3 half shown and item
 * 4 fully shown, the base class reports 3 and this reports 4.
 */
package com.telvilia.mobile.commonui.widget.gravitysnap;

import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleGravityDelegate extends GravityDelegate {

    public SimpleGravityDelegate(int gravity, boolean reverse, GravitySnapHelper.SnapListener listener) {
        super(gravity, reverse, listener);
    }

    @Override
    protected int findVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            if (gravity == Gravity.START || gravity == Gravity.TOP) {
                return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            } else if (gravity == Gravity.END || gravity == Gravity.BOTTOM) {
                return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            }
        }

        // -1 here makes the scroll listener skip onSnap.
        return RecyclerView.NO_POSITION;
    }
}

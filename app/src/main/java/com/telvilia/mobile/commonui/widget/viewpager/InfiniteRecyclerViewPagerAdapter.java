/*
 * RecyclerView adapter base where subclasses supply the real item count; at two or more,
 * getItemCount reports Integer.MAX_VALUE instead, otherwise the real count unchanged.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import androidx.recyclerview.widget.RecyclerView;

public abstract class InfiniteRecyclerViewPagerAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {
    public abstract int getRealCount();

    @Override
    public int getItemCount() {
        return getRealCount() < 2 ? getRealCount() : Integer.MAX_VALUE;
    }
}

/*
 * Pager-style snap helper whose snap target and snap distance come from a GravityDelegate, so a
 * fling settles one item against the chosen START, END, TOP or BOTTOM edge.
 */
package com.telvilia.mobile.commonui.widget.gravitysnap;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GravityPagerSnapHelper extends PagerSnapHelper {

    private GravityDelegate delegate;

    public GravityPagerSnapHelper(int gravity, boolean reverse, GravitySnapHelper.SnapListener listener) {
        delegate = new GravityDelegate(gravity, reverse, listener);
    }

    /**
     * Call before attachToRecyclerView, because only the delegate present at attach time gets its
     * RTL flag and scroll listener set up.
     */
    public void setDelegate(GravityDelegate gravityDelegate) {
        this.delegate = gravityDelegate;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        // Runs first because the superclass attach snaps existing views at once through
        // findSnapView and calculateDistanceToFinalSnap, which read the RTL flag.
        delegate.attach(recyclerView);
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        return delegate.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return delegate.findSnapView(layoutManager);
    }
}

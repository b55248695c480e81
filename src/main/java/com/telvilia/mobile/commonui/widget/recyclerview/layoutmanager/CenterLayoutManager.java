/*
 * Linear layout manager whose smooth scrolls bring the target item to the center of the list
 * instead of stopping at an edge, with the auto-measure setting fixed at construction.
 * smoothScrollToPosition builds a fresh CenterSmoothScroller for each call, and that scroller
 * replaces the distance calculation to align centers and sets its own scroll speed.
 */
package com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {
    /**
     * Returned as is by isAutoMeasureEnabled, so RecyclerView's measuring mode is chosen once, in
     * the constructor.
     */
    private boolean autoMeasureEnabled;

    private static class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the shift that puts the view's center on the box's center, ignoring
            // snapPreference: for a box 0..1000 and a view 100..300, 500 - 200 = 300.
            return (boxStart + ((boxEnd - boxStart) / 2)) - (((viewEnd - viewStart) / 2) + viewStart);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return super.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Means 50 ms per inch of travel; at 400 dpi each pixel takes 0.125 ms.
            return 50.0f / ((float) displayMetrics.densityDpi);
        }
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout, boolean autoMeasureEnabled) {
        super(context, orientation, reverseLayout);
        this.autoMeasureEnabled = autoMeasureEnabled;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller per call, since a smooth scroller is started with one target position.
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return this.autoMeasureEnabled;
    }
}

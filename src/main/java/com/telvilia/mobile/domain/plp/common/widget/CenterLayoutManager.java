/*
 * A LinearLayoutManager whose smooth scroll brings the target item to the middle of the list
 * instead of its nearest edge. The caller decides at construction whether RecyclerView
 * auto-measure is used. Each smooth scroll makes a new CenterSmoothScroller aimed at the given
 * position.
 */
package com.telvilia.mobile.domain.plp.common.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {
    private boolean autoMeasure;
    public CenterLayoutManager(final Context context, final int orientation, final boolean reverseLayout, final boolean autoMeasure) {
        super(context, orientation, reverseLayout);
        this.autoMeasure = autoMeasure;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
        // A new scroller per request; the state argument is not used.
        final RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Shift that puts the view's centre on the box's centre, ignoring snapPreference.
            // Example: box 0..1000 (centre 500), view 100..300 (centre 200) gives 500 - 200 = 300,
            // moving the view 300 px forward.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
            // Milliseconds per pixel scale with density: at 480 dpi this is about 0.104 ms/px, so
            // 1000 px takes roughly 104 ms.
            return 50f / displayMetrics.densityDpi;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            final PointF vector = super.computeScrollVectorForPosition(targetPosition);
            return vector;
        }
    }

}

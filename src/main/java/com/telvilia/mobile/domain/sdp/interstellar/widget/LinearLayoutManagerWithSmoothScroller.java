/*
 * Makes a RecyclerView smooth scroll stop with the target item aligned to the start of the list,
 * not just brought into view. Each smoothScrollToPosition call builds a TopSnappedSmoothScroller
 * and starts it, and that scroller takes its direction from the enclosing layout manager.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Built from the RecyclerView's context, so its scroll speed derives from that context's
        // display metrics.
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Uses the outer manager's vector, which takes orientation and reverseLayout into
            // account.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START lines the item's top up with the list's top; horizontal snapping is
            // left to the default rule.
            return SNAP_TO_START;
        }
    }
}

/*
 * Gives each item of a horizontal RecyclerView left and right offsets, with separate outer margins
 * at both list ends.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class HorizontalSpaceDecoration extends RecyclerView.ItemDecoration {
    private int leftEdge;
    private int rightEdge;
    private int spacing;

    public HorizontalSpaceDecoration(int leftEdge, int rightEdge, int spacing) {
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
        this.spacing = spacing;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //The first item gets leftEdge on its left, the last item gets rightEdge on its right,
        //every other side gets spacing

        final int pos = parent.getChildAdapterPosition(view);
        // A view without an adapter position gets no offsets here.
        if(pos == RecyclerView.NO_POSITION) {
            return;
        }
        final int count = state.getItemCount();
        // With one item (count 1, pos 0) it is both first and last, so it gets leftEdge and
        // rightEdge.
        final boolean isLast = (count > 0 && pos == count - 1);
        final boolean isFirst = (pos == 0);

        // Neighbours each add spacing on their shared side, so spacing 8 yields a 16 gap between
        // items.
        outRect.left = isFirst ? leftEdge : spacing;
        outRect.right = isLast ? rightEdge : spacing;
    }
}

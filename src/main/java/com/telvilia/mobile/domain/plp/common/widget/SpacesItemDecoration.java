/*
 * Adds horizontal spacing only at the outer ends of a RecyclerView: to the left of the first item
 * and to the right of the last. A single item gets both.
 */
package com.telvilia.mobile.domain.plp.common.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacesItemDecoration(int space) {
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, position 4 gets right spacing and position 0 gets left spacing. Positions
        // in between keep the offsets they came in with.
        boolean isLast = (position == state.getItemCount() - 1);

        if (isLast) {
            outRect.right = spacing;
            outRect.left = 0;
        }

        if (position == 0) {
            outRect.left = spacing;
            // When the only item is both first and last, its right spacing from the branch above
            // is kept.
            if (!isLast) {
                outRect.right = 0;
            }
        }
    }
}

/*
 * Adds vertical gaps around RecyclerView items: topSpace above the first, bottomSpace below the
 * last, and itemSpace on every other edge.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalSpaceDecoration extends RecyclerView.ItemDecoration {
    private int topSpace;
    private int bottomSpace;
    private int itemSpace;

    public VerticalSpaceDecoration(int topSpace, int bottomSpace, int itemSpace) {
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.itemSpace = itemSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);

        // A view with no adapter position keeps whatever offsets outRect already has.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        final int itemCount = state.getItemCount();

        final boolean isLast = (itemCount > 0) && (position == (itemCount - 1));
        final boolean isFirst = (position == 0);

        // Adjacent items both add itemSpace, so the gap between them is doubled: with itemSpace 8
        // it is 16. A single item gets topSpace and bottomSpace.
        outRect.top = (isFirst) ? topSpace : itemSpace;
        outRect.bottom = (isLast) ? bottomSpace : itemSpace;
    }
}

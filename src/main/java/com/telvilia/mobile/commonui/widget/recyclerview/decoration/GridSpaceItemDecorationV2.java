/*
 * Item decoration for grids that splits the horizontal spacing across columns so every column gets
 * the same total inset, adds a top offset to every item past the first row, and can add a bottom
 * offset to the last adapter item.
 */
package com.telvilia.mobile.commonui.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecorationV2 extends RecyclerView.ItemDecoration {
    private int bottomOffset;
    private int spacing;
    private int spanCount;
    private int topOffset;

    /**
     * bottomOffset stays 0 here, so no extra space is added below the last item.
     */
    public GridSpaceItemDecorationV2(int spanCount, int topOffset, int spacing) {
        this.spanCount = spanCount;
        this.topOffset = topOffset;
        this.spacing = spacing;
    }

    public GridSpaceItemDecorationV2(int spanCount, int topOffset, int spacing, int bottomOffset) {
        this.spanCount = spanCount;
        this.topOffset = topOffset;
        this.spacing = spacing;
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = this.spanCount;
        int column = position % spanCount;
        int i = this.spacing;
        // With spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, column 2 gets 20 and 0, so each column loses 20 px and each gap between columns
        // totals 30.
        outRect.left = (column * i) / spanCount;
        outRect.right = i - (((column + 1) * i) / spanCount);
        // Positions below spanCount are taken as the first row, so they get no top offset.
        if (position >= spanCount) {
            outRect.top = this.topOffset;
        }
        // Applies only when a bottom offset was given and an adapter is set, and only to the item
        // at itemCount - 1.
        if (this.bottomOffset > 0 && parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = this.bottomOffset;
        }
    }
}

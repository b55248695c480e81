/*
 * Draws a horizontal divider under each visible RecyclerView item whose view type is in a
 * configured list. onDrawOver runs after the items are drawn, so the divider lies on top of them
 * and spans the width inside the parent's padding.
 */
package com.telvilia.mobile.domain.travel.legacy.base.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ConditionalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private List itemViewTypes;
    private Drawable divider;

    /**
     * Linear scan over the configured types; each Integer is unboxed for the comparison.
     */
    private boolean isDividerViewType(int itemViewType) {
        for (final Integer viewType: (List<Integer>) itemViewTypes) {
            if (itemViewType == viewType) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            int adapterPosition = parent.getChildAdapterPosition(child);
            // A child with no adapter position, such as one being removed, keeps -1 (NO_POSITION)
            // and gets a divider only if the list contains -1.
            int itemViewType = RecyclerView.NO_POSITION;
            if (adapterPosition != RecyclerView.NO_POSITION) {
                itemViewType = parent.getAdapter().getItemViewType(adapterPosition);
            }

            if (isDividerViewType(itemViewType)) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // For a child whose bottom is at 300, with a bottom margin of 8 and a divider 2
                // pixels high, the divider covers 308 to 310.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}

/*
 * Draws dividers between review list rows. getItemOffsets reserves the divider's height above each
 * row after the headers. onDraw paints a divider under each visible child except the last, with
 * the line inset by the list padding plus dividerPadding. Without a divider nothing is reserved or
 * drawn.
 */
package com.telvilia.mobile.domain.review.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ReviewListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * 리사이클러뷰 헤더 개수
     */
    private int headerCount = 0;

    private Drawable divider;
    private int dividerPadding;
    private boolean skipFirstItem;

    public ReviewListDividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    /**
     * Compares the child with the view holder at adapter position 0. That holder is null when the
     * first row is not laid out, so the check fails once the row scrolls off.
     */
    private boolean isFirstItemView(RecyclerView recyclerView, View child) {
        if (skipFirstItem) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
            return holder != null && holder.itemView == child;
        } else {
            return false;
        }
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public void setDividerPadding(int paddingSize) {
        this.dividerPadding = paddingSize;
    }

    public void setSkipFirstItem(boolean skipFirstItem) {
        this.skipFirstItem = skipFirstItem;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Rows at positions up to and including headerCount get no gap. With headerCount 1,
        // positions 0 and 1 get none and position 2 gets the divider height. NO_POSITION (-1) also
        // falls in this branch.
        if (parent.getChildAdapterPosition(view) <= headerCount) {
            return;
        }

        if (divider != null) {
            outRect.top = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {

        if (divider == null) {
            super.onDraw(canvas, recyclerView, state);
            return;
        }

        final int left = recyclerView.getPaddingLeft() + dividerPadding;
        final int right = recyclerView.getWidth() - recyclerView.getPaddingRight() - dividerPadding;

        final int childCount = recyclerView.getChildCount();
        // The last visible child gets no divider. Each line starts at a child's bottom plus its
        // bottom margin, which fills the gap reserved above the next row.
        for (int i = 0; i < childCount - 1; i++) {
            View child = recyclerView.getChildAt(i);

            if (isFirstItemView(recyclerView, child)) {
                continue;
            }

            final ViewGroup.MarginLayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}

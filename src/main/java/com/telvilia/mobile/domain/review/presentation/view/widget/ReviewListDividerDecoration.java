/*
 * Draws a drawable divider between review list rows and reserves space for it. getItemOffsets adds
 * the divider height above each row after the first skipCount + 1 positions, unless the row's item
 * is a ReviewVO marked DividerType.NONE. onDraw paints the divider under each attached child
 * except the last. The skip count, side margin and first-row flag are read on each layout and draw
 * pass.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.DividerType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewBaseAdapter;

public class ReviewListDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    private int skipCount = 0;
    private boolean skipFirst;
    private int sideMargin;

    public ReviewListDividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    /**
     * True only when the adapter is a ReviewBaseAdapter and the row's item is a ReviewVO whose
     * divider type is NONE; any other item keeps its divider space.
     */
    private boolean isNoneDivider(final View view, final RecyclerView parent) {
        if (parent.getAdapter() instanceof ReviewBaseAdapter) {
            final int position = parent.getChildAdapterPosition(view);
            final Object object = ((ReviewBaseAdapter) parent.getAdapter()).getItemAt(position);
            if (object instanceof ReviewVO) {
                final DividerType dividerType = ((ReviewVO) object).getDividerVO();
                if (dividerType == DividerType.NONE) return true;
            }
        }
        return false;
    }

    /**
     * Compares by identity against the view bound to adapter position 0; when that position is not
     * attached, nothing is skipped.
     */
    private boolean isFirstItemView(final RecyclerView parent, final View view) {
        if (skipFirst) {
            RecyclerView.ViewHolder firstItemViewHolder = parent.findViewHolderForAdapterPosition(0);
            return firstItemViewHolder != null && firstItemViewHolder.itemView == view;
        }

        return false;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    public void setSideMargin(int sideMargin) {
        this.sideMargin = sideMargin;
    }

    public void setSkipFirst(boolean skipFirst) {
        this.skipFirst = skipFirst;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Positions 0 through skipCount get no offset. With skipCount 2, the first gap appears
        // above position 3; NO_POSITION (-1) also returns here.
        if (parent.getChildAdapterPosition(view) <= skipCount) {
            return;
        }

        if (isNoneDivider(view, parent)) {
            return;
        }

        if (divider != null) {
            outRect.top = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            super.onDraw(c, parent, state);
            return;
        }

        // The divider spans the parent's inner width, inset by sideMargin on both sides.
        int left = parent.getPaddingLeft() + sideMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - sideMargin;

        int childCount = parent.getChildCount();
        // Stops one short of childCount, so no divider is drawn below the last attached child.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            if (isFirstItemView(parent, child)) {
                continue;
            }

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts at the child's bottom edge plus its bottom margin and takes the
            // drawable's intrinsic height.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}

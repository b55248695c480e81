/*
 * Draws a solid-colour divider after each attached child of a RecyclerView: to the right of items
 * in a horizontal list and below them otherwise. The constructor resolves the colour and thickness
 * from resources once. getItemOffsets reserves that thickness beside every item, and onDraw paints
 * into the reserved gap using each child's edge plus its margin.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GreyDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int dividerSize;
    private final int orientation;

    public GreyDividerDecoration(final Resources resources, final int colorId, final int dimenId, final int orientation) {
        super();
        // The colour is resolved once here and the same drawable is reused, with new bounds, for
        // every divider.
        divider = new ColorDrawable(resources.getColor(colorId));
        // The dimension is converted to whole pixels, so the reserved offset and the drawn
        // thickness use the same integer.
        dividerSize = resources.getDimensionPixelSize(dimenId);
        this.orientation = orientation;
    }

    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        // Any orientation value other than HORIZONTAL is treated as vertical, both here and in
        // onDraw.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Space is reserved on the right of every item, including the last, so a divider also
            // follows the final item.
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    public void onDraw(final Canvas canvas, final RecyclerView parent, final RecyclerView.State state) {
        int left;
        int right;
        int top;
        int bottom;

        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // The divider spans the parent's height inside its padding. For example, height 200
            // with top padding 8 and bottom padding 12 gives a divider from 8 to 188.
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            // Only currently attached children are iterated, so dividers are drawn just for
            // laid-out items.
            for (int i = 0; i < childCount; i += 1) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts past the child's right margin so it lands in the offset
                // reserved by getItemOffsets. For example, right 300, margin 4 and size 2 paint
                // from 304 to 306.
                left = child.getRight() + params.rightMargin;
                right = left + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        } else {
            // The divider spans the parent's width inside its left and right padding.
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();

            final int childCountV = parent.getChildCount();
            for (int i = 0; i < childCountV; i += 1) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Uses the same placement rule as the horizontal branch, starting just below the
                // child's bottom margin.
                top = child.getBottom() + params.bottomMargin;
                bottom = top + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }
}

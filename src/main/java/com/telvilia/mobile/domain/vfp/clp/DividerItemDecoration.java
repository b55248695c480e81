/*
 * Draws a horizontal divider below each visible row of a RecyclerView and reserves space for it
 * through item offsets.
 */
package com.telvilia.mobile.domain.vfp.clp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Platform light horizontal divider; its intrinsic height sets both the reserved gap and the
     * drawn thickness.
     */
    private Drawable divider;

    public DividerItemDecoration(Context context) {
        divider = context.getResources().getDrawable(android.R.drawable.divider_horizontal_bright);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawDividers(c, parent);
    }

    /**
     * Spans the parent's width inside its left and right padding and starts below each child's
     * bottom margin; for example, a child ending at 200 with margin 4 and divider height 1 gets
     * top 204 and bottom 205.
     */
    public void drawDividers(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adds bottom space equal to the divider height under every row, which drawDividers then
        // fills.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
}

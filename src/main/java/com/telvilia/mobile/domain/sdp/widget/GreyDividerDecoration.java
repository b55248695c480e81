/*
 * Draws a solid-color divider after each RecyclerView item: to its right in a horizontal list,
 * below it otherwise. getItemOffsets reserves dividerSize pixels on that side, and onDraw paints
 * the color into that gap across the parent's padded extent. Both methods use the same orientation
 * test, so the painted strip matches the reserved space.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GreyDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int dividerSize;

    private final int orientation;

    public GreyDividerDecoration(Resources resources, @ColorRes int dividerColorRes, @DimenRes int dividerSizeRes, int orientation) {
        // The color is resolved once here with the theme-less getColor, so later theme changes do
        // not affect it.
        divider = new ColorDrawable(resources.getColor(dividerColorRes));
        // Rounded to whole pixels; a nonzero dimension yields at least 1 pixel.
        dividerSize = resources.getDimensionPixelSize(dividerSizeRes);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation value other than HORIZONTAL is treated as vertical.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Every item gets the gap, including the last one, so a divider also follows the final
            // item.
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();

            // Only attached children are visited, so dividers are drawn just for items currently
            // laid out.
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Starts after the child's right margin, in the reserved gap. For example, right
                // 200, margin 4 and size 2 span 204 to 206.
                int left = child.getRight() + params.rightMargin;
                int right = left + dividerSize;

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Same placement vertically: bottom 500, margin 0 and size 2 fill 500 to 502
                // across the padded width.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + dividerSize;

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}

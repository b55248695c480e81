/*
 * Linear layout manager that sizes the RecyclerView to its content by measuring every adapter item
 * itself. Along the orientation it adds up item sizes, across it uses the first item's size, and
 * the totals replace any dimension the parent did not fix exactly. Height is then capped by
 * maxHeight when that is positive. Any exception during this falls back to LinearLayoutManager's
 * own measuring.
 */
package com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DynamicSizeLinearLayoutManager extends LinearLayoutManager {

    /**
     * Only checked when above 0, so 0 means no cap on height.
     */
    private int maxHeight;
    /**
     * Scratch array filled by measureChild: index 0 is width and index 1 is height, both including
     * margins.
     */
    private int[] childSizes;
    protected DynamicSizeLinearLayoutManager() { super(null); }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0, height = 0;

        try {
            // Binds and measures every item on each measure pass, so the cost grows with the item
            // count.
            for (int i = 0; i < getItemCount(); ++i) {
                measureChild(recycler, i, childSizes, state);
                if(getOrientation() == HORIZONTAL) {
                    width += childSizes[0];
                    // The cross-axis size comes from item 0 only: vertical items 300 px wide with
                    // heights 40, 60 and 50 give 300 by 150.
                    if (i == 0) {
                        height =  childSizes[1];
                    }
                } else {
                    height += childSizes[1];
                    if (i == 0) {
                        width = childSizes[0];
                    }
                }
            }
            // EXACTLY keeps the parent's size; AT_MOST and UNSPECIFIED take the content size, even
            // when it is larger than an AT_MOST limit.
            if (widthMode != View.MeasureSpec.EXACTLY) {
                widthSize = width;
            }
            if (heightMode != View.MeasureSpec.EXACTLY) {
                heightSize = height;
            }

            // With maxHeight 120 and a content height of 150 the height becomes 120, while width
            // is never capped.
            setMeasuredDimension(widthSize, maxHeight > 0 && heightSize > maxHeight ? maxHeight
                    : heightSize);
        }catch (Exception e){
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }


    private void measureChild(RecyclerView.Recycler recycler, int position, int[] dimensions, RecyclerView.State state) {
        // Out-of-range positions return without writing dimensions, so the array keeps the
        // previous item's sizes.
        if(position<0 || position >= state.getItemCount()){return;}
        // Checks that the pre-layout position still maps to a valid position after the layout
        // change before a view is bound for it.
        int adapterPosition = recycler.convertPreLayoutPositionToPostLayout(position);
        if(adapterPosition < 0 || adapterPosition >= state.getItemCount()){return;}
        View view = recycler.getViewForPosition(position);
        if (view != null) {
            final RecyclerView.LayoutParams p =
                    (RecyclerView.LayoutParams) view.getLayoutParams();

            // The parent spec is UNSPECIFIED, so getChildMeasureSpec gives EXACTLY for a fixed
            // layout width or height and UNSPECIFIED for match_parent or wrap_content.
            final int childWidthSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(position, View.MeasureSpec.UNSPECIFIED),
                    getPaddingLeft() + getPaddingRight(), p.width);
            final int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(position, View.MeasureSpec.UNSPECIFIED),
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);

            // Store the measured size
            dimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            dimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;

            // Returns the measured view to the recycler so a later layout can reuse it instead of
            // binding a new one.
            recycler.recycleView(view);
        }
    }
}

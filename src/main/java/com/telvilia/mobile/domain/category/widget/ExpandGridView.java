/*
 * Grid that measures itself to the full height of its content instead of scrolling, so a parent
 * lays out all of its rows at once.
 */
package com.telvilia.mobile.domain.category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class ExpandGridView extends GridView {
    public ExpandGridView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initGrid();
    }

    private void initGrid() {
        setStretchMode(2);
        setScrollContainer(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The grid handles the touch itself but never intercepts it, so its children still receive
        // the event.
        this.onTouchEvent(ev);
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with AT_MOST and a very large limit lets the grid report its full content
        // height, which is then written into its own layout params.
        int expandSpec = MeasureSpec.makeMeasureSpec(16777215, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        getLayoutParams().height = getMeasuredHeight();
    }
}

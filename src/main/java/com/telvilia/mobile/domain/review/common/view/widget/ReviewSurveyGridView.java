/*
 * A survey answer grid that measures to its full content height so it can sit inside a list row
 * without scrolling itself, using stretched columns and 3 dp of vertical spacing.
 */
package com.telvilia.mobile.domain.review.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.telvilia.mobile.foundation.util.view.Dp;

public class ReviewSurveyGridView extends GridView {

    public ReviewSurveyGridView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        configureGrid();
    }

    private void configureGrid() {
        setStretchMode(STRETCH_COLUMN_WIDTH);
        setScrollContainer(false);
        setVerticalSpacing(Dp.dpToPx(getContext(), 3));
    }

    /**
     * Passes the event to the grid's own touch handling but never intercepts it, so child views
     * still receive it.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        onTouchEvent(ev);
        return false;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Measure at full content height so the grid does not scroll inside its parent list
        int measureSpec = View.MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, measureSpec);
        // Writes the measured height into the layout params, which must not be null, so the grid
        // needs a parent that has already assigned them.
        getLayoutParams().height = getMeasuredHeight();
    }

}

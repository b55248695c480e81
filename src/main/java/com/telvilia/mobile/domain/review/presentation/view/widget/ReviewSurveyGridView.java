/*
 * Grid with stretched columns and 3dp vertical spacing that measures to its full content height
 * instead of scrolling on its own.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import com.telvilia.mobile.foundation.util.view.Dp;

public class ReviewSurveyGridView extends GridView {

    public ReviewSurveyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setStretchMode(STRETCH_COLUMN_WIDTH);
        setScrollContainer(false);
        setVerticalSpacing(Dp.convertToPixels(getContext(), 3));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs its own touch handling but returns false so child views still receive the event.
        onTouchEvent(ev);
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with (1 << 24) - 1, which is 16,777,215 px, lets the grid measure every row; the
        // result then becomes its layout height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((1 << 24) - 1, MeasureSpec.AT_MOST));
        getLayoutParams().height = getMeasuredHeight();
    }
}

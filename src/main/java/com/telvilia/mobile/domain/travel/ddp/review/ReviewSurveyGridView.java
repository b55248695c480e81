/*
 * A GridView for review survey answers that stretches its columns, keeps 3dp between rows and
 * sizes itself to the full height of its content, so it can sit inside a scrolling parent without
 * scrolling on its own.
 */
package com.telvilia.mobile.domain.travel.ddp.review;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.util.view.Dp;

public class ReviewSurveyGridView extends GridView {
    public ReviewSurveyGridView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setUpGrid();
    }

    private void setUpGrid() {
        setStretchMode(STRETCH_COLUMN_WIDTH);
        setScrollContainer(false);
        setVerticalSpacing(Dp.convertToPixels(getContext(), 3));
    }

    /**
     * Every gesture is passed to the grid's own touch handling, but the method returns false, so
     * the touch is not taken away from the child views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        onTouchEvent(ev);
        return false;
    }


    /**
     * Measuring against the largest size with AT_MOST lets the grid size itself to all of its rows
     * instead of to the parent's height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST));
        // ListView 처럼 Measure 된 높이값으로 레이아웃 크기가 동적 설정
        getLayoutParams().height = getMeasuredHeight();
    }
}

/*
 * A ScrollView whose measured height is capped at a settable maximum. onMeasure lets ScrollView
 * measure itself first, then resolveMeasuredHeight replaces the height according to the parent's
 * height spec mode. maxHeight starts at Integer.MAX_VALUE, so nothing is capped until setMaxHeight
 * is called.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {

    private int maxHeight = Integer.MAX_VALUE;

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int resolveMeasuredHeight(int measuredHeight, int maxHeight, int measureSpec) {
        int measuredLayoutHeight = measuredHeight;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // Under EXACTLY the parent's size wins and maxHeight is ignored. Under AT_MOST the
        // smallest of the three values wins: measured 800, spec 600 and max 500 give 500. Under
        // UNSPECIFIED only maxHeight caps it.
        if (specMode == MeasureSpec.EXACTLY) {
            measuredLayoutHeight = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            measuredLayoutHeight = Math.min(measuredHeight, specSize);
            measuredLayoutHeight = Math.min(measuredLayoutHeight, maxHeight);
        } else if (specMode == MeasureSpec.UNSPECIFIED) {
            measuredLayoutHeight = Math.min(measuredHeight, maxHeight);
        }

        return measuredLayoutHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        measuredHeight = resolveMeasuredHeight(measuredHeight, maxHeight, heightMeasureSpec);

        // Overriding the measured height must go through setMeasuredDimension; the width from
        // ScrollView is kept unchanged.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * The new limit only applies at the next measure pass, because this method does not request a
     * layout.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}

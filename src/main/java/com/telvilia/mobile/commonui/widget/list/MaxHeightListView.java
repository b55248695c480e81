/*
 * A ListView whose height is clamped after the normal measure pass. onMeasure lets ListView
 * measure first, then measureHeight adjusts the height using the spec mode together with the
 * maxHeight and minHeight values from the setters. maxHeight starts at Integer.MAX_VALUE and
 * minHeight at 0, so until a setter is called only the spec limits apply.
 */
package com.telvilia.mobile.commonui.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MaxHeightListView extends ListView {
    private int minHeight = 0;
    private int maxHeight = Integer.MAX_VALUE;

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * AT_MOST caps the height at the spec size and at maxHeight, then raises it to minHeight. For
     * example, with measured 1200, spec 800, max 600 and min 100, the result is 600. minHeight can
     * push the result past the spec size. EXACTLY returns the spec size and ignores both limits,
     * and UNSPECIFIED clamps only against maxHeight and minHeight.
     */
    private int measureHeight(int measuredHeight, int parentHeight, int heightMeasureSpec) {
        int result = measuredHeight;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(measuredHeight, specSize);
                result = Math.min(result, parentHeight);
                result = Math.max(minHeight, result);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(Math.min(
                        measuredHeight, parentHeight), minHeight);
                break;
            default:
                break;
        }

        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        final int myHeight = measureHeight(height, maxHeight, heightMeasureSpec);

        setMeasuredDimension(width, myHeight);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }
}

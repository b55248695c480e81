/*
 * A ViewPager that, when its height is bounded by AT_MOST, sizes itself to its first child's
 * height instead of filling the bound.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ImageViewPager extends ViewPager {
    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // With an AT_MOST height, measures the first child and uses its height so the pager wraps its content.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.AT_MOST) {
            // Starts from the height the default measure produced. That height is kept when there
            // is no child or the child measures to zero.
            int firstChildHeight = getMeasuredHeight();
            int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            if (getChildCount() > 0) {
                View child = getChildAt(0);
                child.measure(newWidthMeasureSpec, MeasureSpec.makeMeasureSpec(firstChildHeight, MeasureSpec.AT_MOST));
                if (child.getMeasuredHeight() > 0) {
                    firstChildHeight = child.getMeasuredHeight();
                }
            }
            // For example, with an AT_MOST bound of 800px and a first child that wants 300px, the
            // pager is remeasured at exactly 300px. Any other height mode keeps the first measure.
            super.onMeasure(newWidthMeasureSpec, MeasureSpec.makeMeasureSpec(firstChildHeight, MeasureSpec.EXACTLY));
        }
    }
}

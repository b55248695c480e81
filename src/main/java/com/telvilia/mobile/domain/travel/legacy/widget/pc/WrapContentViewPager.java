/*
 * ViewPager that sets its height to that of its tallest current child.
 */
package com.telvilia.mobile.domain.travel.legacy.widget.pc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.foundation.util.L;

public class WrapContentViewPager extends ViewPager {

    public WrapContentViewPager(final Context context) {
        super(context);
    }

    public WrapContentViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int maxChildHeight = 0;
            for (int i = 0, childCount = getChildCount(); i < childCount; ++i) {
                final View child = getChildAt(i);
                if (child != null) {
                    // Each child is measured with the pager's width spec and an unspecified height
                    // so it reports its full natural height; the variable named w holds this
                    // height spec.
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    child.measure(widthMeasureSpec, w);
                    maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
                }
            }

            // With no children, or only zero-height ones, the original height spec is kept;
            // otherwise the pager is fixed at exactly the tallest height, e.g. 240 when children
            // measure 180 and 240.
            if (maxChildHeight > 0) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxChildHeight, View.MeasureSpec.EXACTLY);
            }

        } catch (Exception e) {
            // A measuring failure is logged and the original spec passes through, so
            // super.onMeasure still runs.
            L.d(getClass().getSimpleName(), e);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * ViewPager that, under an AT_MOST height constraint, sizes itself to the height of its first
 * child instead of filling the space it is offered. Any other height mode keeps the standard
 * ViewPager measurement.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ImageViewPager extends ViewPager {

  public ImageViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int mode = MeasureSpec.getMode(heightMeasureSpec);
    // Only wrap-content style constraints trigger the second pass.
    if (mode == MeasureSpec.AT_MOST) {
      int height = getMeasuredHeight();

      int maxChildWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);

      if (getChildCount() > 0) {
        // Only the first child is measured, so other pages with different heights do not change
        // the result.
        View firstChild = getChildAt(0);
        firstChild.measure(maxChildWidth,
                           MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));

        // A child that measures zero high leaves the first-pass height in place.
        if (firstChild.getMeasuredHeight() > 0) {
          height = firstChild.getMeasuredHeight();
        }
      }

      // Measure again with an exact height, so the pager gets that height.
      super.onMeasure(maxChildWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

  }

}

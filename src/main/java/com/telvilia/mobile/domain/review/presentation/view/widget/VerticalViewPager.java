/*
 * Turns ViewPager's horizontal paging into vertical paging. Touch coordinates are swapped before
 * the pager reads them, and a page transformer cancels the horizontal slide and moves pages
 * vertically instead.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPager();
    }

    private void setupPager() {
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapEventAxes(MotionEvent me) {
        float width = getWidth();
        float height = getHeight();

        // Each axis is rescaled to the other's size; example: on a 1080x1920 pager, a touch at y
        // 960 becomes x 540.
        float newX = me.getY() / height * width;
        float newY = me.getX() / width * height;

        me.setLocation(newX, newY);

        return me;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapEventAxes(event));
        // Swapping a second time restores the original coordinates, so only interception sees the
        // swapped ones and the event reaches children unchanged.
        swapEventAxes(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapEventAxes(event));
    }

    private class VerticalPageTransformer implements PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            // Pages more than one position away are hidden.
            if (position < -1) {
                view.setAlpha(0);
            } else if (position <= 1) {
                view.setAlpha(1);

                // Cancels the pager's own horizontal shift; example: position 0.5 on an 800-high
                // page gives translationY 400.
                view.setTranslationX(view.getWidth() * -position);

                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);

            } else {
                view.setAlpha(0);
            }
        }
    }


}

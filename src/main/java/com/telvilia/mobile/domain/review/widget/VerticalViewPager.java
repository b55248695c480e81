/*
 * Makes the horizontal ViewPager work vertically: it feeds the pager touch events with x and y
 * swapped, and a page transformer lays the pages out from top to bottom.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupPager();
    }

    private void setupPager() {
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Maps each axis onto the other in place. For example, on a 1080x1920 pager a touch at (540,
     * 480) becomes (270, 960), so vertical drags read as horizontal swipes.
     */
    private MotionEvent swapAxes(MotionEvent motionEvent) {
        float width = (float) getWidth();
        float height = (float) getHeight();
        motionEvent.setLocation((motionEvent.getY() / height) * width, (motionEvent.getX() / width) * height);
        return motionEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean returnType = super.onInterceptTouchEvent(swapAxes(ev));
        // swap the coordinates back so the event reaches children unchanged
        swapAxes(ev);
        return returnType;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapAxes(ev));
    }

    private class VerticalPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            // Positions outside -1..1 are off screen and hidden. Inside that range, the x offset
            // cancels the pager's own horizontal slide and the y offset moves the page by its
            // height, so at 0.5 the page sits half a page lower.
            if (position < -1) {
                view.setAlpha(0f);
            } else if (position <= 1) {
                view.setAlpha(1f);
                view.setTranslationX(view.getWidth() * -position);
                view.setTranslationY(view.getHeight() * position);
            } else {
                view.setAlpha(0f);
            }
        }
    }
}

/*
 * A ViewPager whose page-scroll animations run for a duration set by the caller and follow an
 * ease-out curve. The constructor swaps ViewPager's private scroller for one of its own through
 * reflection, and setDuration then sets the time that every later scroll uses, whatever duration
 * ViewPager itself asks for.
 */
package com.telvilia.mobile.domain.search.searchhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ScrollableViewPager extends ViewPager {
    private ViewPagerScroller scroller = null;
    private static final Interpolator scrollInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            // Shifting t by one gives (t-1)^5+1, so f(0)=0 and f(1)=1, and at t=0.5 the result is
            // 1-0.03125=0.96875, which makes most of the motion happen early.
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    private static class ViewPagerScroller extends Scroller {
        /**
         * Stays 0 until setDuration is called; both startScroll overrides ignore the duration they
         * are passed and use this value.
         */
        private int duration = 0;

        public ViewPagerScroller(Context context) {
            super(context, scrollInterpolator);
        }

        public void setDuration2(int time) {
            duration = time;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        replaceScroller();
    }


    /**
     * Affects only scrolls started after this call.
     */
    public void setDuration(int duration) {
        scroller.setDuration2(duration);
    }

    // Swaps ViewPager's private scroller so that the scroll duration can be controlled
    private void replaceScroller() {
        // Any failure here, such as the field not being found, is swallowed, and the pager keeps
        // ViewPager's own scroller.
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scroller = new ViewPagerScroller(getContext());
            scrollerField.set(this, scroller);
        } catch (Exception e) {
        }
    }
}

/*
 * ViewPager whose swiping can be turned off by callers or, with an ImageViewPagerAdapter, by the
 * primary TouchImageView, checked again on each touch event. Exceptions from the base pager's
 * touch handling are caught and reported as an unhandled event. setPagerScrollDuration uses
 * reflection to replace ViewPager's private scroller with one that has a fixed duration.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.commonui.widget.image.TouchImageView;
import com.telvilia.mobile.foundation.util.L;

import java.lang.reflect.Field;

public class MultiTouchViewPager extends ViewPager implements NestedSwipeListener {
    private boolean allowSwiping = true;

    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only for an ImageViewPagerAdapter does this overwrite allowSwiping on every touch, replacing
     * any value given to setAllowSwiping. A missing primary view allows swiping.
     */
    protected void updateSwipeState() {
        PagerAdapter pagerAdapter = getAdapter();
        if (pagerAdapter instanceof ImageViewPagerAdapter) {
            TouchImageView imageView = ((ImageViewPagerAdapter)pagerAdapter).getPrimaryView();
            allowSwiping = imageView == null || imageView.isSwipeAllowed();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            updateSwipeState();
            // allowSwiping is checked first, so when swiping is off the base pager never sees the
            // event. An IllegalArgumentException it throws becomes "not intercepted".
            return allowSwiping && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            updateSwipeState();
            // The base pager still processes the event even when swiping is off; only the returned
            // result is forced to false. Any exception is logged and yields false.
            return super.onTouchEvent(ev) && allowSwiping;
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e.getMessage());
            return false;
        }
    }

    @Override
    public void setAllowSwiping(boolean allow) {
        allowSwiping = allow;
    }

    /**
     * Ignores every duration it is asked for and always uses the one from its constructor.
     */
    private static class ViewPagerScroller extends Scroller {
        private int duration;

        public ViewPagerScroller(Context context, int duration) {
            super(context);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    /**
     * Depends on ViewPager having a private field named mScroller. If the lookup or the assignment
     * fails, the error is logged and the default scroller stays.
     */
    public void setPagerScrollDuration(int duration) {
        try {
            Field viewPagerField = ViewPager.class.getDeclaredField("mScroller");
            viewPagerField.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(getContext(), duration);
            viewPagerField.set(this, scroller);
        } catch (Exception e) {
            L.d("error of change scroller ", e);
        }
    }
}

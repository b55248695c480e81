/*
 * A HorizontalScrollView whose scrolling can be switched off. While it is disabled, it neither
 * intercepts nor consumes touch events, so children still receive touches and the gesture never
 * scrolls.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class EnableHorizontalScrollView extends HorizontalScrollView {

    /**
     * Starts as true, so the view scrolls normally until setEnableScrolling(false) is called.
     */
    private boolean scrollingEnabled = true;

    public EnableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isScrollingEnabled() {
        return this.scrollingEnabled;
    }

    public void setEnableScrolling(boolean enabled) {
        this.scrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result;
        if (isScrollingEnabled()) {
            result = super.onInterceptTouchEvent(event);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result;
        if (isScrollingEnabled()) {
            result = super.onTouchEvent(event);
        } else {
            // Returning false leaves the event unconsumed, so the views above it are offered the
            // event instead.
            result = false;
        }
        return result;
    }
}

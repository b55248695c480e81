/*
 * Horizontal scroll view whose touch scrolling can be switched off at run time through
 * setEnableScrolling. Both touch hooks read the same flag. While it is false, the view neither
 * intercepts touches from its children nor consumes its own touches.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class EnableHorizontalScrollView extends HorizontalScrollView {
	private boolean scrollingEnabled = true;

	public EnableHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EnableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public boolean getScrollingEnabled() {
		return scrollingEnabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning false leaves the touch to the children. Only touch handling is gated, so
		// scrollTo and smoothScrollTo still move the view.
		if (getScrollingEnabled()) {
			return super.onInterceptTouchEvent(event);
		} else {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getScrollingEnabled()) {
			return super.onTouchEvent(event);
		} else {
			return false;
		}
	}

	public void setEnableScrolling(boolean enable) {
		scrollingEnabled = enable;
	}
}

/*
 * GridView for survey answers inside a list row. It measures itself at full content height, so it
 * never needs to scroll inside the row, and it watches touches without taking them away from its
 * children.
 */
package com.telvilia.mobile.domain.review.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;

public class ReviewSurveyGridView extends GridView {
	public ReviewSurveyGridView(Context context) {
		super(context);
		configure();
	}

	public ReviewSurveyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		configure();
	}

	private void configure() {
		setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		setScrollContainer(false);
		setVerticalSpacing(WidgetUtil.dpToPx(3));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measure with the largest possible height so every row is laid out without scrolling
		final int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 7, MeasureSpec.AT_MOST);
		// The size must fit in the 30 bits a MeasureSpec keeps below its mode bits; shifting by
		// seven stays well inside that.
		super.onMeasure(widthMeasureSpec, heightSpec);
		// Writes the measured height into the layout params so the list row sizes itself to every
		// row of the grid.
		getLayoutParams().height = getMeasuredHeight();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Passes the event to its own touch handling but returns false, so the event still goes on
		// to the children.
		onTouchEvent(ev);
		
		return false;
	}
}

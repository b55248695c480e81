/*
 * Draws a thin blue circular outline and a white arc over it that shows progress as a fraction of
 * maxProgress. Setters store values and ask for a redraw. onDraw recomputes the geometry and paint
 * from the current width each time.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.view.Dp;

public class CircleProgressBar extends View {
	/**
	 * Default range is 0 to 100.
	 */
	private int maxProgress = 100;
	private int progress = 0;
	RectF arcBounds = new RectF();
	Paint paint;
	
	public CircleProgressBar(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
	}

	public CircleProgressBar(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
	}

	public int getMaxProgress() {
		return maxProgress;
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		final int centerX = getWidth() / 2;
		// Radius is half the width minus half the 1dp stroke, so the stroke stays inside the view.
		// Center and radius come only from the width, and centerX is used for both axes.
		final int radius = centerX - Dp.toPx(getContext(), 1) / 2;
		paint.setColor(getResources().getColor(R.color.blue_206dbc));
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(Dp.toPx(getContext(), 1));
		paint.setAntiAlias(true);

		canvas.drawCircle(centerX, centerX, radius, paint);
		paint.setStrokeWidth(Dp.toPx(getContext(), 1));
		paint.setColor(Color.WHITE);
		final RectF oval = new RectF(centerX - radius, centerX - radius, centerX + radius, centerX + radius);
		paint.setStyle(Style.STROKE); 
		// Sweep in degrees, using integer math: progress 25 of 100 gives 90. The arc starts at
		// -90, the top, and runs clockwise.
		final int angle =  (360 * progress) / maxProgress;
		canvas.drawArc (oval, -90, angle, false, paint);
	}

	/**
	 * Changing the max does not redraw until the next invalidate.
	 */
	public void setMaxProgress(final int maxProgress) {
		this.maxProgress = maxProgress;
	}

	public void setProgress(final int progress) {
		this.progress = progress;
		invalidate();
	}
	
	/**
	 * postInvalidate queues a redraw from a non-UI thread, unlike the invalidate in setProgress.
	 */
	public void setProgressNotInUiThread(final int value) {
        progress = value;
        postInvalidate();
    }
	
}

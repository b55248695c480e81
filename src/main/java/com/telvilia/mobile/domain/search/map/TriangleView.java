/*
 * Custom view that fills a downward-pointing triangle in one colour, red unless set otherwise. Its
 * corners are the top-left and top-right of the view and the view's centre, so only the upper half
 * is painted. For example, a 20 by 10 view gets the points (0,0), (10,5) and (20,0).
 */
package com.telvilia.mobile.domain.search.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class TriangleView extends View {

	private Paint paint;
	private int color = Color.RED;
	private Path path;
	private Rect bounds;

	public TriangleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TriangleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initPaint();
	}

	private void initPaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);

		bounds = new Rect();
		path = new Path();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setColor(color);
		// The path is rebuilt from the current bounds on every draw, and onSizeChanged keeps those
		// bounds equal to the view size.
		path.reset();
		path.moveTo(bounds.left, 0);
		path.lineTo(bounds.centerX(), bounds.centerY());
		path.lineTo(bounds.right, 0);
		canvas.drawPath(path, paint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		bounds.set(0, 0, w, h);
	}

	/**
	 * Only stores the colour; nothing here requests a redraw, so the new colour shows on the
	 * view's next draw.
	 */
	public void setColor(int color) {
		this.color = color;
	}
}

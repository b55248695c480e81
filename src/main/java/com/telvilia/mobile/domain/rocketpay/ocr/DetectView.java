/*
 * Draws an overlay that dims everything outside a centred rectangle and outlines that rectangle in
 * white. The frame is recomputed from the view size and offset on every onDraw, and getRect
 * exposes the stored rectangle.
 */
package com.telvilia.mobile.domain.rocketpay.ocr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

import androidx.annotation.Nullable;

public class DetectView extends View {
	Paint paint;
	RectF rect;
	int offset;

	public DetectView(Context context) {
		super(context);
		paint = new Paint();
		paint.setColor(Color.RED);
	}

	/**
	 * Stays null until the first onDraw fills it.
	 */
	@Nullable
	public RectF getRect() {
		return rect;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		paint.setColor(Color.RED);
		paint.setStrokeWidth(3);

		// Side margins are 1/16 of the width, and the frame height is 0.618 of the inner width,
		// centred and then raised by offset. For width 1000, height 2000 and offset 50, this gives
		// l 62.5, r 937.5, t 679.625 and b 1220.375.
		float l = getWidth() * 0.0625f;
		float r = getWidth() - l;
		float t = (getHeight() - (getWidth() - l - l) * 0.618f) / 2 - offset;
		float b = getHeight() - t - offset * 2;

		canvas.save();

		// Stored only on the first draw, so later size or offset changes move the outline but not
		// the stored rect or the dimmed cutout.
		if (rect == null) {
			rect = new RectF(l, t, r, b);
		}

		// The DIFFERENCE clip keeps the gray fill outside rect, and restore drops the clip so the
		// outline is not clipped.
		canvas.clipRect(rect, Region.Op.DIFFERENCE);
		canvas.drawColor(0xAA666666);
		canvas.restore();

		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);

		canvas.drawRect(l, t, r, b, paint);
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}
}

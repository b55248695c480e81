/*
 * A replacement span that paints a rectangle in the wrapped BackgroundColorSpan's colour and then
 * draws its text over it.
 */
package com.telvilia.mobile.domain.review.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.BackgroundColorSpan;
import android.text.style.ReplacementSpan;

public class BetterHighlightSpan extends ReplacementSpan {
    private BackgroundColorSpan backgroundSpan;

    public BetterHighlightSpan(BackgroundColorSpan backgroundSpan) {
        this.backgroundSpan = backgroundSpan;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The measured width is rounded so the space reserved matches what draw fills; fm is not
        // touched, so line metrics stay unchanged.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float left, int top, int baseline, int bottom, Paint paint) {

        int previousTextColor = paint.getColor();
        // The rectangle's height is the font spacing measured from top, not bottom minus top.
        float height = paint.getFontSpacing();

        //top
        RectF rect = new RectF(left, top, left + paint.measureText(text, start, end), top + height);

        paint.setColor(backgroundSpan.getBackgroundColor());
        canvas.drawRect(rect, paint);

        // The paint's colour is restored so the text is not drawn in the background colour.
        paint.setColor(previousTextColor); //previous color
        canvas.drawText(text, start, end, left, baseline, paint);

    }

}

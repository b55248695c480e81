/*
 * Highlights a text range by drawing its own rectangle in the color of the wrapped
 * BackgroundColorSpan, then drawing the text over it.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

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

    // Paints the background over one full line height, then the text on top
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int defaultColor = paint.getColor();
        float textSize = paint.getFontSpacing();
        // The rectangle is exactly as wide as the measured text and one font spacing tall,
        // measured down from the line top.
        RectF rect = new RectF(x, top, x + paint.measureText(text, start, end), top + textSize);
        paint.setColor(this.backgroundSpan.getBackgroundColor());
        canvas.drawRect(rect, paint);
        // The paint is shared with the rest of the line, so its original color is restored before
        // the text is drawn.
        paint.setColor(defaultColor);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint p, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Reports only the rounded text width; the font metrics argument is not modified.
        return Math.round(p.measureText(text, start, end));
    }
}

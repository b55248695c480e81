/*
 * Span that paints a solid box behind its text in the color of the wrapped BackgroundColorSpan,
 * then draws the text itself on top.
 */
package com.telvilia.mobile.domain.review.common.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.BackgroundColorSpan;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BetterHighlightSpan extends ReplacementSpan {

    private BackgroundColorSpan backgroundSpan;

    public BetterHighlightSpan(BackgroundColorSpan backgroundSpan) {
        super();
        this.backgroundSpan = backgroundSpan;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        int textColor = paint.getColor();
        float spacing = paint.getFontSpacing();
        // The box is as wide as the measured text and one font spacing tall, starting at the line
        // top passed in.
        RectF rect = new RectF(x, top, x + paint.measureText(text, start, end), top + spacing);
        // The paint is shared with text drawing, so its color is saved before the fill and
        // restored before drawText; otherwise the text would be drawn in the background color.
        paint.setColor(backgroundSpan.getBackgroundColor());
        canvas.drawRect(rect, paint);
        paint.setColor(textColor);

        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Reports only the width; fm is left unchanged, so line height comes from the surrounding
        // text.
        return Math.round(paint.measureText(text, start, end));
    }
}

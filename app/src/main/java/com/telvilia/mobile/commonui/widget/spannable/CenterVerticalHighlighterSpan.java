/*
 * A ReplacementSpan that paints its text on a filled rounded rectangle and centers the glyphs
 * vertically in the line box. getSize reserves the horizontal room (both margins, both paddings
 * and the text width), and draw fills the box and then writes the text inside it. Both methods
 * measure the same substring with the paint the layout passes in.
 */
package com.telvilia.mobile.commonui.widget.spannable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CenterVerticalHighlighterSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int textColor;
    private final int paddingLeft;
    private final int paddingTop;
    private final int paddingRight;
    private final int paddingBottom;

    private final int marginLeft;
    private final int marginRight;
    private final float cornerRadius;

    public CenterVerticalHighlighterSpan(
            @ColorInt int backgroundColor,
            @ColorInt int textColor,
            int paddingLeft,
            int paddingTop,
            int paddingRight,
            int paddingBottom,
            int marginLeft,
            int marginRight,
            float cornerRadius
    ) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float textWidth = paint.measureText(text.subSequence(start, end).toString());
        // The box starts after marginLeft and spans paddingLeft + text width + paddingRight, so
        // marginRight stays empty. Vertically it reaches paddingTop above and paddingBottom below
        // the line box the layout gave the span.
        RectF rect = new RectF(
                x + marginLeft,
                top - paddingTop,
                x + textWidth + marginLeft + paddingLeft + paddingRight,
                bottom + paddingBottom
        );

        // offset that puts the text's vertical center on the baseline position
        float baselineOffset = (paint.descent() - paint.ascent()) / 2 - paint.descent();

        float centeredTextX = x + marginLeft + paddingLeft;

        // The background is drawn before the text so the text lands on top; both setColor calls
        // change the paint the layout passed in.
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        paint.setColor(textColor);
        // Example: ascent -20, descent 5 and a 40 px line give an offset of 12.5 - 5 = 7.5 and a
        // baseline at 20 + 7.5 = 27.5, so the glyphs span 7.5 to 32.5 around the middle, 20.
        canvas.drawText(text, start, end, centeredTextX, baselineOffset + (float) (bottom - top) / 2, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // The int cast truncates: margins 4 and 4, paddings 6 and 6 and a 50.7 px text give 70.
        return (int) (marginLeft + paddingLeft + paint.measureText(text.subSequence(start, end).toString()) + paddingRight + marginRight);
    }
}

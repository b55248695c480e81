/*
 * A ReplacementSpan that draws its text over a filled rounded rectangle, with marginLeft and
 * marginRight outside the box and padding inside it. getSize reports the full width including both
 * margins, and draw paints the box and then the text on the layout's own baseline.
 */
package com.telvilia.mobile.commonui.widget.spannable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HighlighterSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int textColor;
    private final int paddingLeft;
    private final int paddingTop;
    private final int paddingRight;
    private final int paddingBottom;

    private final int marginLeft;
    private final int marginRight;
    private final float cornerRadius;

    public HighlighterSpan(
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
        // Only the left margin shifts the box; the right margin is the gap between the box's right
        // edge and the width getSize reserved. Vertically the box extends past the line box by
        // paddingTop and paddingBottom.
        RectF rect = new RectF(
                x + marginLeft,
                top - paddingTop,
                x + textWidth + marginLeft + paddingLeft + paddingRight,
                bottom + paddingBottom
        );

        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        paint.setColor(textColor);
        // Unlike the vertically centered variant, the text sits on the baseline y the layout
        // supplies and starts after marginLeft + paddingLeft.
        canvas.drawText(text, start, end, x + marginLeft + paddingLeft, y, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Example: margins 2 and 2, paddings 8 and 8 and a 40.6 px text sum to 60.6, which
        // truncates to 60.
        return (int) (marginLeft + paddingLeft + paint.measureText(text.subSequence(start, end).toString()) + paddingRight + marginRight);
    }
}

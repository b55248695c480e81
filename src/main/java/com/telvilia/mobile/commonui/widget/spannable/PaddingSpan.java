/*
 * A ReplacementSpan that draws its text in one color, shifted by its padding values, with no
 * background.
 */
package com.telvilia.mobile.commonui.widget.spannable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaddingSpan extends ReplacementSpan {
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    private int textColor;


    public PaddingSpan(int textColor, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.textColor = textColor;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        final float textWidth = paint.measureText(text, start, end);
        return Math.round(paddingLeft + textWidth - paddingRight);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        paint.setColor(textColor);
        // The baseline centers the text in the whole canvas rather than in the line. For example,
        // a 100 px canvas with ascent -20 and descent 5 gives 50 + 7.5 = 57.5, then paddingTop is
        // subtracted, paddingBottom is added and the result is truncated to int. x is shifted by
        // paddingLeft minus paddingRight.
        canvas.drawText(text, start, end,
                Math.round(x + paddingLeft - paddingRight),
                (int) (canvas.getHeight() / 2 - (paint.descent() + paint.ascent()) / 2 - paddingTop + paddingBottom ),
                paint);
    }
}

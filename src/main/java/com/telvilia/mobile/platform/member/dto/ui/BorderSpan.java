/*
 * Draws a span of text inside a thin gray rectangle, with the span's own text color, size, bold
 * weight and strike-through. Padding and stroke width are fixed in dp and converted to pixels once
 * per span through the application context. draw measures the text and strokes the border around
 * it, then restyles the paint and draws the text.
 */
package com.telvilia.mobile.platform.member.dto.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.util.ViewUtil;

public class BorderSpan  extends ReplacementSpan {
    private int padding = Dp.toPixels(4, Member.INSTANCE.getApplication());
    private Paint borderPaint;
    private RectF borderRect;
    private int strokeWidth = Dp.toPixels(1, Member.INSTANCE.getApplication());
    private int textSize;
    private int textColor;
    private boolean bold;
    private boolean strikeThrough;

    public BorderSpan(int textSize, int textColor, boolean bold, boolean strikeThrough) {
        this.textSize = textSize;
        this.textColor = textColor;
        this.bold = bold;
        this.strikeThrough = strikeThrough;
        this.borderPaint = new Paint();
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(ViewUtil.INSTANCE.parseColor("#cccccc"));
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStrokeWidth(strokeWidth);
        this.borderRect = new RectF();
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        float widthOfText = measureText(paint, text, start, end);
        // The border extends a full padding past the text on each side and half a padding above
        // and below. With padding 8 px, x 10 and width 50, it runs from 2 to 68 across and from
        // top - 4 to bottom + 4.
        this.borderRect.set(x - padding, top - (padding / 2),
                x + widthOfText + padding, bottom + (padding / 2));
        canvas.drawRect(this.borderRect, this.borderPaint);

        // These calls change the paint passed in. When bold or strikeThrough is false, the paint
        // keeps its earlier typeface or strike flag.
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        if (bold) {
            Typeface bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
            paint.setTypeface(bold);
        }

        if (strikeThrough) {
            paint.setStrikeThruText(true);
        }


        canvas.drawText(text, start, end, x, y + strokeWidth, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reports only the text width, measured with the incoming paint and without padding, and
        // leaves fm unchanged.
        return Math.round(paint.measureText(text, start, end));
    }


}

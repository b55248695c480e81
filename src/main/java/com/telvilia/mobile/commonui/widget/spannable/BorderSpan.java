/*
 * A ReplacementSpan that outlines its text with a thin gray stroked rectangle and redraws the text
 * with its own color, size, bold and strikethrough settings. getSize reports only the measured
 * text width. draw widens the rectangle by horizontalPadding on each side, so the outline extends
 * past the space the span reserves.
 */
package com.telvilia.mobile.commonui.widget.spannable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.WidgetUtil;

public class BorderSpan extends ReplacementSpan {
    private Paint borderPaint;
    /**
     * Both sizes go through WidgetUtil.pxToDp once, when the span is created.
     */
    private int horizontalPadding = WidgetUtil.pxToDp(4);
    private int strokeWidth = WidgetUtil.pxToDp(1);
    private RectF borderRect;
    private boolean strikeThrough;      // 취소선 여부
    private boolean bold;               // 굵은 글씨 여부
    private int textColor;
    private int textSize;

    public BorderSpan(int textSize, int textColor, boolean bold, boolean strikethrough) {
        this.textSize = textSize;
        this.textColor = textColor;
        this.bold = bold;
        this.strikeThrough = strikethrough;
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(WidgetUtil.parseColor("#cccccc"));
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(strokeWidth);
        borderRect = new RectF();
    }

    private float measureSequence(@NonNull Paint paint, @NonNull CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // border
        float width = measureSequence(paint, text, start, end);
        // The width is measured before the text size changes, so it uses the layout's paint. The
        // vertical inset is horizontalPadding/2 in integer division.
        borderRect.set(x - horizontalPadding, top - horizontalPadding/2, x + width + horizontalPadding, bottom + horizontalPadding/2);
        canvas.drawRect(borderRect, borderPaint);

        // text
        paint.setColor(textColor);
        // These setters change the paint passed in, and the bold typeface and strikethrough remain
        // on that paint after drawing.
        paint.setTextSize(textSize);
        if (bold) {
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        }
        if (strikeThrough) {
            paint.setStrikeThruText(true);
        }
        canvas.drawText(text, start, end, x, y + strokeWidth, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // This is the same width draw uses for the rectangle, rounded to the nearest pixel.
        final float width = paint.measureText(text, start, end);
        return Math.round(width);
    }
}

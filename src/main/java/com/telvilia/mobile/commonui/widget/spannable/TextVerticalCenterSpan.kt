/*
 * Draws a span's text with its own text size and optional color, shifted vertically so that the
 * text's center lines up with the line's center. getSize measures with the same derived paint, so
 * the width matches what draw paints.
 */
package com.telvilia.mobile.commonui.widget.spannable

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan

class TextVerticalCenterSpan : ReplacementSpan() {

    private var textSize = 0f
    private var textColor: Int? = null

    private fun createTextPaint(paint: Paint): Paint {
        val textPaint = TextPaint(paint)
        textPaint.textSize = textSize
        textColor?.let { textPaint.color = it }
        return textPaint
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, baseLine: Int, bottom: Int, paint: Paint) {
        val span = text.subSequence(start, end)
        val textPaint = createTextPaint(paint)
        val fontMetrics = textPaint.fontMetricsInt
        // E.g. with baseline 40, ascent -30, descent 8, top 0 and bottom 50, the text center is 29
        // and the line center is 25, so the baseline moves up to 36.
        val textLine = (fontMetrics.descent + baseLine + baseLine + fontMetrics.ascent) / 2
        val widgetLine = (bottom + top) / 2
        val y = baseLine - (textLine - widgetLine)
        canvas.drawText(span.toString(), x, y.toFloat(), textPaint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        val span = text.subSequence(start, end)
        val textPaint = createTextPaint(paint)
        return textPaint.measureText(span.toString()).toInt()
    }
}

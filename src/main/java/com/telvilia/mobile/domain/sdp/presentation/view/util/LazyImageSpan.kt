/*
 * Draws a drawable inside text as a span, centred vertically on the text's middle, with extra
 * space before and after it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

class LazyImageSpan(private val drawable: Drawable, private val marginStart: Int, private val marginEnd: Int) :
    DynamicDrawableSpan() {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = getDrawable()
        canvas.save()
        val boundsF = getDrawable().bounds
        val fm = paint.fontMetricsInt
        // Example: with ascent -28, descent 8, y 100 and height 20, transY is 100 + 8 - 18 - 10 =
        // 80. The drawable then spans 80 to 100 around 90, which is the text's centre.
        val transY = y + fm.descent - (fm.descent - fm.ascent) / 2 - (boundsF.bottom - boundsF.top) / 2
        canvas.translate(x + marginStart, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }

    override fun getDrawable(): Drawable {
        return drawable
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int,
                         end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        val boundsRect: Rect = getDrawable().bounds
        if (fontMetricsInt != null) {
            val fontMetrics = paint.fontMetricsInt
            val fontHeight = fontMetrics.descent-fontMetrics.ascent
            val centerY = fontMetrics.ascent + fontHeight / 2

            val rectHeight = boundsRect.bottom-boundsRect.top
            // The line's metrics are replaced by the drawable's box around the same centre, so the
            // line height follows the drawable's height.
            fontMetricsInt.top = centerY - rectHeight / 2
            fontMetricsInt.ascent = centerY - rectHeight / 2
            fontMetricsInt.descent = centerY + rectHeight / 2
            fontMetricsInt.bottom = centerY + rectHeight / 2
        }

        // bounds.right equals the width only when the bounds start at 0.
        return boundsRect.right+marginStart+marginEnd
    }
}

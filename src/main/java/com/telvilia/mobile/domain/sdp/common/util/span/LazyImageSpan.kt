/*
 * Lays out an inline image inside text, centering the drawable vertically on the text's middle and
 * adding horizontal margins on each side. getSize reports the width and stretches the line's font
 * metrics to fit the drawable's height. draw then translates the canvas to the same center and
 * paints the drawable there. Both methods read the drawable's current bounds, so the bounds must
 * be set before layout.
 */
package com.telvilia.mobile.domain.sdp.common.util.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

class LazyImageSpan constructor(private val d: Drawable, private val leftMargin: Int, private val rightMargin: Int) :
    DynamicDrawableSpan() {
    // Draws the drawable vertically centered on the text line.
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = getDrawable()
        canvas.save()
        val contentBounds = getDrawable().bounds
        val fontMetricsInt = paint.fontMetricsInt
        // Example: with y=100, ascent=-40, descent=10 and a drawable 20 tall, transY is
        // 100+10-25-10=75, so the drawable spans 75 to 95 around the text middle at 85.
        val transY =
            y + fontMetricsInt.descent - (fontMetricsInt.descent - fontMetricsInt.ascent) / 2 - (contentBounds.bottom - contentBounds.top) / 2
        canvas.translate(x + leftMargin, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getDrawable(): Drawable {
        return d
    }

    // Adjusts the line metrics so the drawable is centered around the text's vertical middle.
    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fm: FontMetricsInt?
    ): Int {
        val contentBounds = getDrawable().bounds
        if (fm != null) {
            val fontMetricsInt = paint.fontMetricsInt
            val contentHeightCenter =
                fontMetricsInt.ascent + (fontMetricsInt.descent - fontMetricsInt.ascent) / 2
            val contentHeightHalf = (contentBounds.bottom - contentBounds.top) / 2
            fm.apply {
                ascent = contentHeightCenter - contentHeightHalf
                top = ascent
            }
            fm.apply {
                descent = contentHeightCenter + contentHeightHalf
                bottom = descent
            }
        }
        // The width uses bounds.right, which equals the drawable's width only when the bounds
        // start at zero.
        return contentBounds.right + leftMargin + rightMargin
    }
}

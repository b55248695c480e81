/*
 * Draws an image inline in text, centered vertically within the line box, and reserves addedWidth
 * extra pixels of horizontal space beyond the base ImageSpan width.
 */
package com.telvilia.mobile.commonui.rds.unit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

internal class CenterImageSpan(
    context: Context,
    drawable: Drawable,
    private val addedWidth: Int
) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable: Drawable = this.drawable
        canvas.save()
        // Centers using bounds.bottom as the drawable height: top 0, bottom 40 and a height of 20
        // give transY 10.
        val transY = top + (bottom - top - drawable.bounds.bottom) / 2
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The extra width is empty space to the right, since draw starts the image at x.
        return super.getSize(paint, text, start, end, fm) + addedWidth
    }
}

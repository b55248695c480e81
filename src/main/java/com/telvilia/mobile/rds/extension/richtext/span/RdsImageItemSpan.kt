/*
 * Draws a Drawable inline in place of its characters. getSize returns the drawable's right bound
 * as the width and, when metrics are supplied, lets applyAlignment fit the line to the bounds'
 * height. draw translates the canvas to x and the vertical position from resolveOffset, then
 * draws. setDrawable swaps the image and calls onTextChanged on each registered watcher so that
 * the host can refresh.
 */
package com.telvilia.mobile.rds.extension.richtext.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.text.style.ReplacementSpan
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.span.TextWatchable

class RdsImageItemSpan(
    internal var drawable: Drawable,
    private val alignment: SpanAlignment,
    private val offset: Int
) : ReplacementSpan(), TextWatchable {

    override fun getWatchers(): MutableList<TextWatcher> = watchers
    private val watchers = mutableListOf<TextWatcher>()

    fun setDrawable(value: Drawable) {
        drawable = value
        // Watchers receive null and zeros, so they can use the call only as a signal and cannot
        // read any change details from it.
        for (watcher in watchers) {
            watcher.onTextChanged(null, 0, 0, 0)
        }
    }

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
        canvas.save()

        // The bounds' bottom is used when it is positive. Otherwise the negated intrinsic height
        // is passed, for example -20 for a 20-pixel drawable whose bounds are empty.
        val fontHeight = if (drawable.bounds.bottom > 0) drawable.bounds.bottom
                else -drawable.intrinsicHeight
        val translateY = resolveOffset(top, bottom, y, fontHeight, alignment, offset)
        canvas.translate(x, translateY.toFloat())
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
        val bounds = drawable.bounds

        fm?.let {
            val height = bounds.bottom - bounds.top

            applyAlignment(it, paint, alignment, height, offset)
        }

        // The width comes from bounds.right, so the bounds must be set before layout. A drawable
        // whose bounds are unset gives the span zero width.
        return bounds.right
    }
}

/*
 * Draws a Drawable inline as a replacement span, placed vertically by the given gravity. Both
 * methods read drawable.bounds, so the span's width and height follow whatever bounds were set on
 * it. getSize widens the line metrics for the bounds' height, and draw positions the drawable with
 * getItemTop and draws it at the span origin.
 */
package com.telvilia.mobile.ads.dco.ui.rich.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import com.telvilia.mobile.ads.dco.ui.model.DcoGravity

class DcoImageSpan(var drawable: Drawable, private val alignment: DcoGravity) : ReplacementSpan() {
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
        val itemHeight = drawable.bounds.run {
            (if (this.bottom > 0) {
                this.bottom.toFloat()
            } else {
                -drawable.intrinsicHeight.toFloat()
            }).toInt()
        }
        val top = top.getItemTop(
            bottom,
            y,
            itemHeight,
            alignment = alignment
        )
        with(canvas) {
            save()
            translate(x, top.toFloat())
            drawable.draw(this)
            restore()
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The width reported is bounds.right, and the metrics are adjusted from the bounds' height
        // only when fm is supplied.
        return drawable.bounds.apply {
            fm?.run {
                val itemHeight = this@apply.bottom - this@apply.top
                adjustFontMetrics(paint, alignment, itemHeight)
            }
        }.right
    }
}

/*
 * Replaces its characters with a line whose height is set by spacing. getSize sets descent and
 * bottom to ascent plus spacing, so an ascent of -30 with a spacing of 20 makes both -10. It
 * reports Int.MAX_VALUE as its width and draws nothing.
 */
package com.telvilia.mobile.rds.extension.richtext.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class VerticalSpacingSpan(private val spacing: Int) : ReplacementSpan() {

    private val size: Int = Int.MAX_VALUE

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        fm?.apply {
            descent = ascent + spacing
            bottom = descent
        }

        return size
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
    }
}

/*
 * Reserves a fixed horizontal gap of spacing pixels in place of its characters and draws nothing.
 * getSize and getWidth both return spacing, and the font metrics are left untouched, so the gap
 * never changes the line height.
 */
package com.telvilia.mobile.rds.extension.richtext.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class SpacingSpan(private val spacing: Int) : ReplacementSpan(), SizeProvider {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return spacing
    }

    override fun getWidth(): Int {
        return spacing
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

/*
 * Draws a filled circle bullet in a paragraph's leading margin. The margin is the diameter plus
 * indent and gap. chooseHeight makes the span's last line at least one diameter tall.
 * drawLeadingMargin paints the circle only on the line where the span starts, borrowing the shared
 * paint and putting its color and style back afterwards.
 */
package com.telvilia.mobile.rds.extension.richtext.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.LineHeightSpan
import kotlin.math.roundToInt

class RdsBulletSpan(
    private val color: Int,
    private val radius: Float,
    private val indent: Int,
    private val gapWidth: Int,
) : LeadingMarginSpan, LineHeightSpan {

    override fun getLeadingMargin(first: Boolean): Int {
        // The sum is rounded once: radius 4.5, indent 10 and gap 8 give 27.
        return (2 * radius + indent + gapWidth).roundToInt()
    }

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt?
    ) {
        fm ?: return
        // Only the span's last line is grown. The shortfall is split evenly above and below, and
        // then bottom is pushed down if top-to-bottom is still short of one diameter.
        if (end == (text as Spanned).getSpanEnd(this)) {
            val minHeight = (radius * 2).roundToInt()

            val newHeight = v + fm.descent - fm.ascent - spanstartv
            if (newHeight < minHeight) {
                val diff = (minHeight - newHeight) / 2
                fm.ascent -= diff
                fm.descent += diff
            }
            val newBottomHeight = v + fm.bottom - fm.top - spanstartv
            val minBottomHeight = minHeight
            if (newBottomHeight < minBottomHeight) {
                fm.bottom += minBottomHeight - newBottomHeight
            }
        }
    }

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        val it = text as? Spanned
        if (it?.getSpanStart(this) == start) {
            val style = p.style
            var oldColor = 0
            // A color of 0 keeps the paint's current color.
            val hasColor: Boolean = color != 0
            if (hasColor) {
                oldColor = p.color
                p.color = color
            }

            p.style = Paint.Style.FILL

            val fntTop: Int
            val fntBottom: Int
            if (layout != null) {
                val line: Int = layout.getLineForOffset(start)
                fntTop = baseline + layout.getLineAscent(line)
                fntBottom = baseline + layout.getLineDescent(line)
            } else {
                fntTop = top
                fntBottom = bottom
            }

            val yPosition = (fntTop + fntBottom) / 2f
            // For dir 1, the circle's left edge sits at x plus indent. Vertically it is centered
            // between the line's ascent and descent.
            val xPosition = x + dir * radius + indent
            c.drawCircle(xPosition, yPosition, radius, p)

            if (hasColor) {
                p.color = oldColor
            }

            p.style = style
        }
    }
}

package com.telvilia.mobile.commonui.rds

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Replaces its text range with the drawable, offset by marginStart, and reserves marginStart +
 * drawable bounds right + marginEnd pixels of width.
 */
class RdsImageSpan(
    private val drawable: Drawable,
    private val position: Position,
    private val marginStart: Int = 0,
    private val marginEnd: Int = 0
) : ReplacementSpan() {

    enum class Position {
        TEXT_BOUND_CENTER, // drawable vertical center with text bound (in case descent is same with margin bottom)
        TOP,              // drawable top  at top of the line
        BOTTOM,           // drawable bottom at bottom of the line
        BASELINE          // drawable just on the baseline
    }

    private val textBounds = Rect()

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

        // Measures the whole text, not only start..end. When text is null, the reused textBounds
        // keeps the values from the previous draw.
        text?.let {
            paint.getTextBounds(
                it.toString(),
                0,
                it.length,
                textBounds
            )
        }

        // Pairs with restore() below so the translate does not leak into later spans on the same
        // canvas.
        canvas.save()
        // get drawable height  (if bounds not set use drawable intrinsic height)
        val drawableHeight =
            if (drawable.bounds.bottom > 0) {
                drawable.bounds.bottom.toFloat()
            } else {
                -drawable.intrinsicHeight.toFloat()
            }

        var drawableStartY = 0f

        // if drawable is smaller than line height, adjust drawable's vertical position
        if (drawableHeight < (bottom - top)) {
            // with regard to the vertical position, there can be several cases
            // depending on the span vertical alignment,
            // and on the relative size of the image versus the surrounding text
            drawableStartY =
                when (position) {
                    Position.TOP -> top.toFloat()
                    Position.BOTTOM -> bottom - drawableHeight // align image to the bottom of text lines
                    Position.BASELINE -> y - drawableHeight  // align image to the baseline of text lines
                    Position.TEXT_BOUND_CENTER -> {
                        // drawable vertical center is at text bound
                        y + textBounds.top + (textBounds.bottom - textBounds.top - drawableHeight)/2f
                    }
                }

            // keep the drawable inside the line bottom
            if (drawableStartY + drawableHeight > bottom) {
                // Only the bottom is clamped; a start above top is left as is.
                drawableStartY = bottom - drawableHeight
            }
            // The drawable paints at its own bounds relative to this origin, so its bounds
            // left/top add to this offset.
            canvas.translate(x + marginStart, drawableStartY)
        } else {
            // drawable is as high as line height :
            // draw at drawable vertical top of the line bounds
            canvas.translate(x + marginStart, top.toFloat())
        }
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
        // Width and height come from the drawable's bounds, so bounds must be set before layout;
        // with empty bounds only the margins are reserved.
        val rect = drawable.bounds
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = -fmPaint.ascent
            val height = rect.bottom - rect.top
            // Ascent is negative, so centerY is half the ascent. E.g. ascent -40, bounds height
            // 20: centerY -20, ascent/top -30, descent/bottom -10 (integer division).
            val centerY = fmPaint.ascent + fontHeight / 2

            fm.ascent = centerY - height / 2
            fm.top = fm.ascent
            fm.bottom = centerY + height / 2
            fm.descent = fm.bottom
        }
        return rect.right + marginStart + marginEnd
    }
}

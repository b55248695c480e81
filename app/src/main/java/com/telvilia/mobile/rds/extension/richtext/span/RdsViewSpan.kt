/*
 * Draws any View inline in place of its characters, the same way RdsTagSpan does but without the
 * U+FEFF check, the layout params default or a SizeProvider width. getSize measures the view at
 * its natural size, adjusts the font metrics through applyAlignment and returns the view's width.
 * draw shrinks the view to the remaining width when needed, then draws it at x and the vertical
 * position given by resolveOffset.
 */
package com.telvilia.mobile.rds.extension.richtext.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.View

class RdsViewSpan(
    private val view: View,
    private val alignment: SpanAlignment,
    private val offset: Int
) : ReplacementSpan() {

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
        // This save is paired with the restore at the end, which undoes the translate so that
        // later spans draw from the original origin.
        canvas.save()

        val width = (canvas.width - x).toInt()

        // The view is shrunk only when it is wider than the space left to the canvas edge. Its
        // height stays effectively unbounded.
        if (width < view.measuredWidth) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST)
            )
            view.layout(
                0, 0, view.measuredWidth,
                view.measuredHeight
            )
        }

        val translateY =
            resolveOffset(top, bottom, y, view.measuredHeight, alignment, offset)
        canvas.translate(x, translateY.toFloat())
        view.draw(canvas)

        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST)
        )
        view.layout(
            0, 0, view.measuredWidth,
            view.measuredHeight
        )

        fm?.let {
            applyAlignment(it, paint, alignment, view.measuredHeight, offset)
        }

        return view.measuredWidth
    }

    companion object
}

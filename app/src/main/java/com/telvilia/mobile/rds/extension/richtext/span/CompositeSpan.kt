/*
 * Draws a TextView inline as one replacement character. getSize measures and lays out the view,
 * adjusts the line metrics for the chosen alignment and returns the view width. draw then places
 * the view with resolveOffset, relying on the measured height that getSize leaves on the view.
 */
package com.telvilia.mobile.rds.extension.richtext.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.View
import android.widget.TextView

class CompositeSpan(private val textView: TextView, private val alignment: SpanAlignment, private val offset: Int) : ReplacementSpan() {
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.save()
        val newTop = resolveOffset(top, bottom, y, textView.measuredHeight, alignment, offset)
        canvas.translate(x, newTop.toFloat())
        textView.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // AT_MOST in both directions lets the view take its own content size, up to the given
        // bound.
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST)
        )
        textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
        fm?.applyAlignment(paint, alignment, textView.measuredHeight, offset)
        return textView.measuredWidth
    }

    companion object
}

/*
 * Renders a whole TextView inline as one replacement span. getSize gives the view wrap-content
 * params if it has none, measures and lays it out with no width limit, and grows the line metrics
 * to centre its height. draw reuses that layout, shrinks it only when it would overflow, and draws
 * the view centred in the line at the span origin.
 */
package com.telvilia.mobile.ads.dco.ui.rich.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.ads.dco.ui.model.DcoGravity

class DcoContainerSpan(private val textView: TextView) : ReplacementSpan() {
    companion object {
        /**
         * Largest size a MeasureSpec can hold in its 30 size bits, used here as an effectively
         * unbounded AT_MOST limit.
         */
        private const val maxValue = (1 shl 30) - 1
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
        val requestWidth = (canvas.width - x).toInt()
        // The view is re-measured to the remaining canvas width only when the span would overflow
        // the right edge, so its text can wrap; otherwise the measurement from getSize is reused.
        if (requestWidth < textView.measuredWidth) {
            textView.measure(
                View.MeasureSpec.makeMeasureSpec(requestWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(maxValue, View.MeasureSpec.AT_MOST)
            )
            textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
        }

        val top = top.getItemTop(
            bottom,
            y,
            textView.measuredHeight,
            DcoGravity.CENTER_VERTICAL
        )
        with(canvas) {
            val saveCount = save()
            try {
                translate(x, top.toFloat())
                textView.draw(this)
            } finally {
                restoreToCount(saveCount)
            }
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (textView.layoutParams == null) {
            textView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(maxValue, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(maxValue, View.MeasureSpec.AT_MOST)
        )
        textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)

        fm?.adjustFontMetrics(paint, DcoGravity.CENTER_VERTICAL, textView.measuredHeight)

        return textView.measuredWidth
    }
}

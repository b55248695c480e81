/*
 * Draws a Tag view inline in text, in place of the characters the span covers. getSize sets
 * wrap_content params if none exist, measures and lays out the tag at its natural size, lets
 * applyAlignment adjust the line's font metrics when they are supplied, and returns the tag's
 * width. draw later shrinks the tag if it no longer fits between x and the canvas's right edge,
 * then translates the canvas to the position from resolveOffset and draws. getWidth returns the
 * width from the most recent measure, so it reflects the tag only after getSize or draw has run.
 */
package com.telvilia.mobile.rds.extension.richtext.span

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.text.style.ReplacementSpan
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.Tag

internal class RdsTagSpan(
    private val tag: Tag,
    private val alignment: SpanAlignment,
    private val offset: Int
) : ReplacementSpan(), SizeProvider {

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
        if ((RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).rds6117Fix) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                // Last index whose character is not a zero width no-break space, or -1
                val res = text.indices.reversed().firstOrNull { idx ->
                    text[idx] != '\uFEFF'
                } ?: -1

                if (res < start) {
                    return
                }
            }
        }

        // Space left between the draw origin and the canvas's right edge. With a canvas width of
        // 300 and an x of 220, this is 80.
        val width = (canvas.width - x).toInt()

        // The tag is re-measured only when it is wider than that space: its width is capped at the
        // space while its height stays effectively unbounded. A tag that fits keeps the size it
        // got in getSize.
        if (width < tag.measuredWidth) {
            tag.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST)
            )

            tag.layout(0, 0, tag.measuredWidth, tag.measuredHeight)
        }

        val translateY =
            resolveOffset(top, bottom, y, tag.measuredHeight, alignment, offset)

        // Restoring to the saved count in finally undoes the translate, even if tag.draw throws,
        // so later drawing starts from the original origin.
        val save = canvas.save()
        try {
            canvas.translate(x, translateY.toFloat())
            tag.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (tag.layoutParams == null) {
            tag.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // AT_MOST with a very large size on both axes lets the tag take its natural size.
        tag.measure(
            View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST)
        )
        tag.layout(
            0, 0, tag.measuredWidth,
            tag.measuredHeight
        )

        // fm is null when only the width is queried. Otherwise applyAlignment adjusts the line
        // metrics to fit the tag's height.
        fm?.let {
            applyAlignment(it, paint, alignment, tag.measuredHeight, offset)
        }

        return tag.measuredWidth
    }

    override fun getWidth() = tag.measuredWidth

    companion object
}

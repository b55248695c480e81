/*
 * Wraps an Android View in a ReplacementSpan so that text layout reserves the view's width and
 * draws the view inline. getSize measures the view against the largest size a MeasureSpec can
 * hold, lays it out at the origin and passes its height to applyAlignment to adjust the line's
 * font metrics. draw measures the view again if the canvas has less room left, then moves the
 * canvas to the offset from resolveOffset and draws the view. draw and getWidth read the measured
 * width, so getSize must run first.
 */
package com.telvilia.mobile.rds.extension.richtext.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams

/**
 * RichText 전용 ViewWrapper span
 */
internal class ViewWrapperSpan(
    private val view: View,
    private val alignment: SpanAlignment,
    private val offset: Int) : ReplacementSpan(), SizeProvider {

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {

        // save and restore keep the translate below from shifting text drawn later on the same
        // canvas.
        canvas.save()
        // 주어진 canvas의 남은 폭이 측정된 폭보다 작으면 그 폭에 맞춰 다시 measure/layout 한다.
        val availableWidth = (canvas.width - x).toInt()
        // Example: with a canvas width of 300 and x of 220, availableWidth is 80, so a view
        // measured at 120 is measured again with AT_MOST 80; the height bound stays open.
        if(availableWidth < view.measuredWidth) {
            view.measure(
                MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec((1 shl 30) - 1, MeasureSpec.AT_MOST)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }

        // The vertical position comes from the line's top, bottom and baseline together with the
        // view's measured height, the alignment and the offset.
        val translateY = resolveOffset(top, bottom, y, view.measuredHeight, alignment, offset)

        canvas.translate(x, translateY.toFloat())
        view.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {

        // Makes sure layoutParams is not null before measure, using WRAP_CONTENT in both
        // directions.
        if (view.layoutParams == null) {
            view.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)
        }

        // 부모 뷰의 width에 제한되지 않도록 거대한 number를 AT_MOST로 설정
        view.measure(
            MeasureSpec.makeMeasureSpec((1 shl 30) - 1, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec((1 shl 30) - 1, MeasureSpec.AT_MOST)
        )

        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // fm is null when the caller only needs the width; in that case the line metrics are left
        // unchanged.
        fm?.apply { applyAlignment(this, paint, alignment, view.measuredHeight, offset) }
        return view.measuredWidth
    }

    /**
     * Returns whatever the last measure produced, so after a narrowed draw it is the reduced
     * width.
     */
    override fun getWidth(): Int = view.measuredWidth

    companion object
}

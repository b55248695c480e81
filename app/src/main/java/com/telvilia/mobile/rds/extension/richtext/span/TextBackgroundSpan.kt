/*
 * Paints a solid rectangle behind each line of text, in the value object's backgroundColor. The
 * rectangle is as wide as the line's text, measured with the line's metric-affecting spans
 * applied. Its height depends on gravity: TOP or BOTTOM keep a heightRatio share of the line at
 * that edge, and any other case spans the full line. The fill Paint and the RectF are created once
 * and reused on every drawBackground call.
 */
package com.telvilia.mobile.rds.extension.richtext.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Spanned
import android.text.TextPaint
import android.text.style.LineBackgroundSpan
import android.text.style.MetricAffectingSpan
import com.telvilia.front.datamodel.common.definition.rds.misc.TextBackgroundVO

class TextBackgroundSpan(
    private val textBackground: TextBackgroundVO
) : LineBackgroundSpan {

    private val rect: RectF = RectF()
    private val paint: Paint = Paint()

    init {
        with(paint) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // construction fails on such a value.
            color = Color.parseColor(textBackground.backgroundColor)
            isAntiAlias = true
        }
    }

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNumber: Int
    ) {
        // A copy is used so that applying span measure states does not change the paint the layout
        // draws text with.
        val textPaint = TextPaint(paint)

        // TextPaint 가 실제 그려질 paint 보다 scale 등 속성값에서 차이가 생길 수 있으므로 TextPaint 속성값 동기화 진행
        if (text is Spanned) {
            text.getSpans(start, end, MetricAffectingSpan::class.java).forEach {
                it.updateMeasureState(textPaint)
            }
        }

        // Only the characters from start to end of this line are measured, so each line gets a
        // rectangle as wide as its own text.
        val width = textPaint.measureText(text.subSequence(start, end).toString())
        var rectTop = top.toFloat()
        var rectBottom = bottom.toFloat()

        // A null gravity, or a value other than TOP, BOTTOM or CENTER, keeps the full line height
        // from top to bottom. Example: with top 0, bottom 40 and heightRatio 0.25, TOP sets
        // rectBottom to 10, and BOTTOM sets rectTop to 30.
        textBackground.gravity?.let {
            when (it) {
                "TOP" -> rectBottom = rectTop + (bottom - top) * textBackground.heightRatio
                "BOTTOM" -> rectTop = rectBottom - (bottom - top) * textBackground.heightRatio
                "CENTER" -> {
                    val height = (bottom - top) * (1 - textBackground.heightRatio) / 2

                    val tempTop = rectBottom - height
                    rectBottom = rectTop + height
                    rectTop = tempTop
                }
            }
        }

        // The rectangle starts at the line's left edge rather than at the text's own start.
        rect.set(left.toFloat(), rectTop, left.toFloat() + width, rectBottom)
        canvas.drawRect(rect, this.paint)
    }
}

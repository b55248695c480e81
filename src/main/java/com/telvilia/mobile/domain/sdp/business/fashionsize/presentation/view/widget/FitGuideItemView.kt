/*
 * Draws a five-tick fit scale: a bold title, a horizontal line with evenly spaced ticks, an
 * optional downward triangle over the selected tick, and a row of labels. setData stores the
 * inputs, computes the view height and the arrow path, then requests a redraw. onMeasure reports
 * that stored height, which stays zero until setData runs. onDraw then draws each piece from top
 * to bottom, and each step moves the shared currentY cursor, so the draw order must not change.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * setData 를 불러 값이 세팅 된 후 onDraw 를 실행하여 화면에 그리기 처리를 한다.
 * 너비는 상위 컴포넌트에서 받은 크기를 그대로 사용하고, 높이는 그릴 내용으로 계산한다.
 **/
class FitGuideItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Labels are matched to ticks by position, so entries past the fifth are never drawn and a
     * missing entry leaves its tick without a label.
     */
    private var items: ArrayList<String>? = null
    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColorSafely(R.color.rds_gray_400)
        strokeWidth = dpToPixels(0.5, context).toFloat()
    }
    private var title = ""
    private val titlePaint = Paint(Paint.FAKE_BOLD_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColorSafely(R.color.rds_gray_800)
        textSize = dpToPixels(12.0, context).toFloat()
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColorSafely(R.color.rds_gray_800)
        textSize = dpToPixels(12.0, context).toFloat()
    }
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColorSafely(R.color.rds_gray_900)
    }
    private var selectedIndex = -1 // 눈금의 인덱스 (0~4)
    private var startX = dpToPixels(PAGE_MARGIN, context).toFloat()
    /**
     * The scale spans the full screen width minus a 16 dp margin on each side, not the measured
     * width of the view. For example, a 360 dp screen gives 328 dp, with a tick every 82 dp.
     */
    private val contentWidth = context.resources.displayMetrics.widthPixels - (2 * dpToPixels(PAGE_MARGIN, context).toFloat())
    private var currentY = 0f
    private var totalHeight = 0
    private var arrowPath: Path? = null

    /**
     * A null title becomes empty and a null index becomes -1, so no arrow is built.
     */
    fun setData(title: String?, items: ArrayList<String>?, selectedIndex: Int?) {
        this.items = items
        this.title = title ?: ""
        this.selectedIndex = selectedIndex ?: -1
        getTotalHeight()
        getArrowPath()
        postInvalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), totalHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        currentY = 0f
        drawTitle(canvas)
        drawHorizontalLine(canvas)
        drawTicks(canvas)
        drawArrow(canvas)
        drawLabels(canvas)
    }

    private fun drawTitle(canvas: Canvas) {
        // fontMetrics.top is negative, so subtracting it moves the baseline down just far enough
        // for the tallest glyphs to start at y = 0.
        currentY -= titlePaint.fontMetrics.top
        canvas.drawText(title, startX, currentY, titlePaint)
        currentY += titlePaint.fontMetrics.bottom
        currentY += dpToPixels(VERTICAL_LINE_HEIGHT, context)
    }

    private fun drawHorizontalLine(canvas: Canvas) {
        canvas.drawLine(startX, currentY, contentWidth + startX, currentY, linePaint)
    }

    private fun drawTicks(canvas: Canvas) {
        var x = startX
        // Five ticks leave four gaps, so the last tick falls exactly at startX + contentWidth.
        val unitWidth = contentWidth / (OPTION_TOTAL_NUMBER - 1)
        val y2 = currentY + dpToPixels(VERTICAL_LINE_HEIGHT, context)
        for (i in 0 until OPTION_TOTAL_NUMBER) {
            canvas.drawLine(x, currentY, x, y2, linePaint)
            x += unitWidth
        }
        currentY = y2
        currentY += dpToPixels(5.0, context)
    }

    private fun drawArrow(canvas: Canvas) {
        arrowPath?.let { canvas.drawPath(it, arrowPaint) }
    }

    private fun drawLabels(canvas: Canvas) {
        currentY -= labelPaint.fontMetrics.top
        val unitWidth = contentWidth / (OPTION_TOTAL_NUMBER - 1)
        for (i in 0 until OPTION_TOTAL_NUMBER) {
            items?.getOrNull(i)?.let { item ->
                val measuredTextWidth = labelPaint.measureText(item)
                // The first label is left-aligned to the start of the line, the last is
                // right-aligned to its end, and the middle labels are centered under their ticks.
                // This keeps every label inside the edges of the scale.
                when (i) {
                    0 -> {
                        canvas.drawText(item, startX, currentY, labelPaint)
                    }
                    OPTION_TOTAL_NUMBER - 1 -> {
                        canvas.drawText(item, startX + contentWidth - measuredTextWidth, currentY, labelPaint)
                    }
                    else -> {
                        canvas.drawText(items?.get(i) ?: "", startX + i * unitWidth - measuredTextWidth / 2, currentY, labelPaint)
                    }
                }
            }
        }
    }

    // 텍스트의 높이 구하기
    private fun getTextHeight(paint: Paint): Float {
        return paint.fontMetrics.bottom - paint.fontMetrics.top
    }

    private fun getArrowPath() {
        // Recomputes the y of the horizontal line (title height plus 8 dp), which is the same
        // value drawTitle leaves in currentY.
        var currentY = getTextHeight(titlePaint)
        currentY += dpToPixels(VERTICAL_LINE_HEIGHT, context)
        if (selectedIndex in 0 until OPTION_TOTAL_NUMBER) {
            val unitWidth = contentWidth / (OPTION_TOTAL_NUMBER - 1)
            // Example: with unitWidth 82 dp and index 2, indicatorX is 16 + 164 = 180 dp, the
            // middle tick. The triangle reaches 6 dp to each side and points 8 dp down, the same
            // length as a tick.
            val indicatorX = startX + (selectedIndex * unitWidth)
            val startY = currentY
            var endY = currentY
            endY += dpToPixels(VERTICAL_LINE_HEIGHT, context)
            arrowPath = Path().also {
                it.moveTo(indicatorX - (dpToPixels(ARROW_WIDTH, context) / 2), startY)
                it.lineTo(indicatorX + (dpToPixels(ARROW_WIDTH, context) / 2), startY)
                it.lineTo(indicatorX, endY)
                it.close()
            }
        }
    }

    private fun getTotalHeight() {
        // The sum of the drawn rows: title, 8 dp gap, 8 dp ticks plus a 5 dp gap, label height,
        // and 22 dp of extra bottom space.
        var height = getTextHeight(titlePaint)
        height += dpToPixels(VERTICAL_LINE_HEIGHT, context)
        height += dpToPixels(VERTICAL_LINE_HEIGHT, context) + dpToPixels(5.0, context)
        height += getTextHeight(labelPaint) + dpToPixels(22.0, context)
        totalHeight = height.toInt()
    }

    companion object {
        const val PAGE_MARGIN = 16.0
        const val VERTICAL_LINE_HEIGHT = 8.0
        const val OPTION_TOTAL_NUMBER = 5
        const val ARROW_HEIGHT = 8.0
        const val ARROW_WIDTH = 12.0
    }
}

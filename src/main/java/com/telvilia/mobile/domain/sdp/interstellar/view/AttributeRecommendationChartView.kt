/*
 * Draws an animated bar chart over a stack of inflated baseline rows, one row per vertical-axis
 * label. setChart resets state, inflates the rows and derives the scale from the label values. A
 * posted runnable then measures a baseline after layout to size the bar slots. Bars and their
 * labels are painted in onDrawForeground and grow from zero to full height, with a new frame
 * requested on each draw until the growth completes.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.internal.Utils
import com.telvilia.mobile.domain.sdp.databinding.IncAttributeRecommendationChartBaselineBinding
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationChartDataSetVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationChartResultVO
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.foundation.util.view.spToPx

class AttributeRecommendationChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Milliseconds the bars take to grow to full height.
         */
        private const val ANIM_DURATION = 400L
    }

    private val barPadding = 10.dpToPx(context).toFloat()
    private val labelHeight = 38.dpToPx(context)

    /**
     * setChart sets axisHeight, valueRange and baseY. The posted layout step sets startX and
     * barWidth. resetState zeroes all five.
     */
    private var axisHeight = 0f
    private var valueRange = 0
    private var baseY = 0f
    private var startX = 0f

    /**
     * Zero means the bars are not laid out yet, and drawBars returns early until then.
     */
    private var barWidth = 0f

    /**
     * drawLabel overwrites color and bold for each item, and text size only when the item gives a
     * positive size. Otherwise the last size set carries over.
     */
    private val labelPaint = Paint().apply {
        textSize = Utils.spToPixels(context, 14).toFloat()
        isFakeBoldText = true
        textAlign = Paint.Align.CENTER
    }

    private val barPaint = Paint().apply {
        style = Paint.Style.FILL
    }

    private var chartResult: AttributeRecommendationChartResultVO? = null

    private var animStartTime: Long = 0

    init {
        // A ViewGroup with no background may skip its own draw pass, and then onDrawForeground
        // would never run.
        setWillNotDraw(false)
        orientation = VERTICAL
    }

    fun setChart(chart: AttributeRecommendationChartResultVO?) {
        resetState()
        // The animation clock restarts on every call, so each new chart replays the bar growth.
        animStartTime = System.currentTimeMillis()
        chartResult = chart
        // A missing or empty data set leaves the view cleared, with no baseline rows.
        if (chartResult?.dataSet.isNullOrEmpty()) return
        chartResult?.metaData?.verticalAxis?.labels?.also { labels ->
            labels.forEach { label ->
                IncAttributeRecommendationChartBaselineBinding.inflate(LayoutInflater.from(context), this, false)
                    .also {
                        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, labelHeight)
                        it.root.layoutParams = layoutParams
                        it.labelText.text = SpannedUtil.fromTextAttributes(label.label)
                        addView(it.root)
                        // Every row schedules a post, but only the first one to run sizes the
                        // bars. Later ones return because barWidth is already positive.
                        scheduleBarLayout(it)
                        // 세로축 기준선의 총 높이 (라벨마다 매핑)
                        baseY += labelHeight.toFloat()
                    }
            }
            // 막대 최대 높이
            axisHeight = (labelHeight * (labels.size - 1)).toFloat()
            // 세로축 첫 라벨과 마지막 라벨의 값 차이
            valueRange = labels[0].value - labels[labels.size - 1].value
        }
        postInvalidate()
    }

    private fun scheduleBarLayout(binding: IncAttributeRecommendationChartBaselineBinding) {
        if (chartResult?.dataSet.isNullOrEmpty()) return
        // Posting defers the measurement until the rows just added have been laid out, so
        // measuredWidth is filled in.
        post {
            if (barWidth > 0) return@post
            val barGroupWidth = binding.baseline.measuredWidth
            val barCount = chartResult?.dataSet?.size ?: 0
            // At least four slots are reserved, so a few bars stay narrow and centred. With a 400
            // px baseline and 2 bars, barWidth is 100 and startX is (400 - 200) / 2 = 100.
            val xAxisEntries = Math.max(barCount, 4)
            barWidth = barGroupWidth / xAxisEntries.toFloat()
            startX = ((barGroupWidth) - barWidth * barCount.toFloat()) / 2
            invalidate()
        }
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        drawBars(canvas)
    }

    private fun drawBars(canvas: Canvas) {
        if (barWidth <= 0) return
        if (!chartResult?.dataSet.isNullOrEmpty()) {
            var posX = startX
            // One progress value is shared by all bars in a frame, so they grow together.
            val animPercent = getCylindricalHeightPercentage()
            chartResult?.dataSet?.forEach { dataSetItem ->
                drawLabel(canvas, dataSetItem, posX)
                drawBar(canvas, dataSetItem, posX, animPercent)
                posX += barWidth
            }

            // New frames are requested until progress reaches 1.
            if (animPercent < 1f) {
                postInvalidateOnAnimation()
            }
        }
    }

    private fun drawLabel(canvas: Canvas, dataSetItem: AttributeRecommendationChartDataSetVO, posX: Float) {
        // Only the first text attribute of the label is drawn. It is centred on its slot, with its
        // text baseline at baseY, the bottom of the last row.
        dataSetItem.label?.get(0)?.also {
            labelPaint.color = WidgetUtil.parseColor(it.color)
            labelPaint.isFakeBoldText = it.isBold
            if (it.size > 0) {
                labelPaint.textSize = it.size.spToPx(context).toFloat()
            }
            val labelBaseY = baseY - labelHeight / 2
            val rect = RectF(posX, labelBaseY, posX + barWidth, baseY)
            it.text?.let { text -> canvas.drawText(text, rect.centerX(), baseY, labelPaint) }
        }
    }

    private fun drawBar(canvas: Canvas, dataSet: AttributeRecommendationChartDataSetVO, posX: Float, animPercent: Float) {
        barPaint.color = WidgetUtil.parseColor(dataSet.color)
        // Scales the value to the axis. With labels valued 100, 50 and 0, axisHeight is 2 ×
        // labelHeight and valueRange is 100, so a value of 50 reaches one labelHeight at full
        // progress.
        val barHeight = (dataSet.value * axisHeight) / valueRange * animPercent
        // Each bar is barPadding wide and centred in its slot. It rises from half a row above
        // baseY, which is the middle of the last row.
        val rect = RectF(posX + barWidth / 2 - barPadding / 2, baseY - labelHeight / 2 - barHeight, posX + barWidth / 2 + barPadding / 2, baseY - labelHeight / 2)
        canvas.drawRoundRect(rect, 15f, 15f, barPaint)
    }

    private fun resetState() {
        // Removing the rows and zeroing barWidth makes the next chart inflate and measure from
        // scratch.
        removeAllViews()
        startX = 0f
        baseY = 0f
        axisHeight = 0f
        valueRange = 0
        barWidth = 0f
    }

    private fun getCylindricalHeightPercentage(): Float {
        // Progress grows linearly with elapsed time and is capped at 1. For example, 200 ms after
        // setChart it is 0.5.
        val percentage = (System.currentTimeMillis() - animStartTime) / ANIM_DURATION.toFloat()
        return Math.min(percentage, 1f)
    }
}

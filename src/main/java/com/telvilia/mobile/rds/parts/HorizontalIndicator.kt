/*
 * Draws a horizontal scroll indicator: a rounded track filling the view, with a rounded slider on
 * top whose width and left edge are proportional to the scroll extent and offset within the range.
 * Scroll metrics arrive either through updateScrollMetrics or from an attached RecyclerView, whose
 * listener reads its horizontal offset, extent and range on each scroll. Property setters keep the
 * paints in sync and trigger a redraw or relayout. Once both indicatorWidth and indicatorHeight
 * are positive, onMeasure forces that fixed size.
 */
package com.telvilia.mobile.rds.parts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * # 가로 스크롤 가능 콘텐츠의 스크롤 위치를 표현하는 Indicator
 *
 */

class HorizontalIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Indicator의 너비
     */
    var indicatorWidth: Int = 0
        set(value) {
            // Zero or negative values are ignored and the previous size is kept; requestLayout is
            // needed because onMeasure reads this value.
            if (value > 0) {
                field = value
                requestLayout()
            }
        }

    /**
     * Indicator의 높이
     */
    var indicatorHeight: Int = 0
        set(value) {
            if (value > 0) {
                field = value
                requestLayout()
            }
        }

    /**
     * 전체 스크롤 가능 너비의 모양을 그리기 위한 color
     */
    var trackColor: Int = ContextCompat.getColor(context, R.color.rds_bluegray_200)
        set(value) {
            field = value
            // onDraw reads the paints, not this field, so the paint must be updated here.
            trackPaint.color = value
            invalidate()
        }

    /**
     * 현재 스크롤 가능 너비 상에서 Indicator 모양을 그리기 위한 color
     */
    var sliderColor: Int = ContextCompat.getColor(context, R.color.rds_bluegray_900)
        set(value) {
            field = value
            sliderPaint.color = value
            invalidate()
        }

    /**
     * 전체 너비의 모양과 현재 스크롤 가능 너비의 모양에 적용될 둥근 모서리 처리의 radius
     */
    var radius: Float = context.dpToPxFloat(2)
        set(value) {
            // A negative radius is rejected, keeping the previous one.
            if (value >= 0) {
                field = value
                invalidate()
            }
        }

    /**
     * All three stay 0 until scroll metrics are supplied.
     */
    private var offset = 0f
    private var extent = 0f
    private var range = 0f

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val sliderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var recyclerView: RecyclerView? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        loadAttributes(attrs, defStyleAttr, 0)
    }

    private fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int, styleRes: Int) {
        // Property initializers do not run setters, so the paints are colored here by hand. Width
        // and height stay 0, so onMeasure keeps the superclass size.
        if (attrs == null && defStyleAttr == 0 && styleRes == 0) {
            trackPaint.color = trackColor
            sliderPaint.color = sliderColor

            return
        }

        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.HorizontalIndicator,
            defStyleAttr,
            styleRes
        )

        // These assignments go through the setters, which update the paints and request layout or
        // redraw.
        indicatorWidth = ta.getDimensionPixelSize(
            R.styleable.HorizontalIndicator_rds_indicator_width,
            context.dpToPxRounded(48)
        )
        indicatorHeight = ta.getDimensionPixelSize(
            R.styleable.HorizontalIndicator_rds_indicator_height,
            context.dpToPxRounded(4)
        )
        trackColor = ta.getColor(
            R.styleable.HorizontalIndicator_rds_indicator_track_color,
            context.getColorSafely(R.color.rds_bluegray_200)
        )
        sliderColor = ta.getColor(
            R.styleable.HorizontalIndicator_rds_indicator_slider_color,
            context.getColorSafely(R.color.rds_bluegray_900)
        )
        // The radius is read as a whole pixel size and then widened to Float.
        radius = ta.getDimensionPixelSize(
            R.styleable.HorizontalIndicator_radius,
            context.dpToPxRounded(2)
        ).toFloat()

        ta.recycle()
    }

    private fun drawSlider(canvas: Canvas) {
        // Slider width is the canvas width times extent over range. For a 48 px canvas with range
        // 1000, extent 250 and offset 500: width 48/(1000/250) = 12, and leftX 500*48/1000 = 24,
        // giving a slider from 24 to 36.
        val sliderWidth = canvas.width / (range / extent)
        val sliderHeight = canvas.height.toFloat()

        val leftX = offset * canvas.width / range
        val rect = RectF(leftX, 0f, leftX + sliderWidth, sliderHeight)
        canvas.drawRoundRect(rect, radius, radius, sliderPaint)
    }

    private fun drawTrack(canvas: Canvas) {
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
    }

    fun updateScrollMetrics(offset: Int, extent: Int, range: Int) {
        // Stored as Float so drawSlider divides in floating point.
        this.offset = offset.toFloat()
        this.extent = extent.toFloat()
        this.range = range.toFloat()
        invalidate()
    }

    fun attachRecyclerView(recyclerView: RecyclerView) {
        // One listener is created on first attach and reused for every later RecyclerView.
        if (scrollListener == null) {
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Metrics are read only when the listener fires, not at attach time.
                    val offset = recyclerView.computeHorizontalScrollOffset()
                    val extent = recyclerView.computeHorizontalScrollExtent()
                    val range = recyclerView.computeHorizontalScrollRange()

                    updateScrollMetrics(offset, extent, range)
                }
            }
        }

        // Removing it from the previously attached view first lets only one RecyclerView drive the
        // indicator, and re-attaching the same view does not add the listener twice.
        scrollListener?.let {
            this.recyclerView?.removeOnScrollListener(it)
            recyclerView.addOnScrollListener(it)
        }
        this.recyclerView = recyclerView
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // A null canvas is skipped. The track is drawn before the slider, so the slider sits on
        // top.
        canvas ?: return

        drawTrack(canvas)
        drawSlider(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // If either dimension is unset, the measurement from super is kept.
        if (this.indicatorWidth > 0 && this.indicatorHeight > 0) {
            setMeasuredDimension(indicatorWidth, indicatorHeight)
        }
    }
}

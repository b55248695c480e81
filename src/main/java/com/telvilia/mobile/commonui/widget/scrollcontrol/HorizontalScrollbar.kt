/*
 * Draws a horizontal scroll indicator: a rounded track across the full view with a rounded thumb
 * whose width and position come from offset, extent and range metrics. Colours and corner radius
 * come from XML attributes and can be changed later with updateStyle. The metrics are set through
 * setScrollMetrics, either by callers or by the listener that bindRecyclerView attaches, and each
 * update invalidates the view so onDraw repaints the track and then the thumb.
 */
package com.telvilia.mobile.commonui.widget.scrollcontrol

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class HorizontalScrollbar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Paints share one corner radius; track is drawn first, so the thumb covers it.
     */
    private val trackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Raw scroll metrics in the same units the scroller reports, stored as floats so the thumb
     * math in drawThumb is not integer-truncated.
     */
    private var scrollOffset = 0f
    private var scrollExtent = 0f
    private var scrollRange = 0f
    private var cornerRadius = 0f

    init {
        readAttributes(attrs, defStyleAttr, 0)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Styled attributes are only read when some source exists; otherwise both paints keep
        // their default colour and the radius stays 0.
        if (attrs != null || defStyleAttr != 0 || defStyleRes != 0) {
            val attributes = context.obtainStyledAttributes(attrs, com.telvilia.mobile.commonui.R.styleable.HorizontalScrollbar, defStyleAttr, defStyleRes)
            try {
                val stateListTrackColor = attributes.getColorStateList(com.telvilia.mobile.commonui.R.styleable.HorizontalScrollbar_trackColor)
                val stateListThumbColor = attributes.getColorStateList(com.telvilia.mobile.commonui.R.styleable.HorizontalScrollbar_scrollbarColor)
                // The radius is read as a whole pixel size, so fractional dimensions are rounded
                // before being used as a float.
                cornerRadius = attributes.getDimensionPixelSize(com.telvilia.mobile.commonui.R.styleable.HorizontalScrollbar_scrollbarRadius, 0).toFloat()

                if (stateListTrackColor != null) {
                    // Only the default colour of each state list is used, so state-specific
                    // colours have no effect.
                    trackPaint.color = stateListTrackColor.defaultColor
                }
                if (stateListThumbColor != null) {
                    thumbPaint.color = stateListThumbColor.defaultColor
                }
            } finally {
                attributes.recycle()
            }
        }
    }

    private fun drawThumb(canvas: Canvas) {
        // Thumb width is the view width scaled by extent/range; for a 300 px view, range 1000 and
        // extent 250 the thumb is 300 / 4 = 75 px wide.
        val width = canvas.width / (scrollRange / scrollExtent)
        val height = canvas.height.toFloat()
        // Offset maps scroll position onto view width; with offset 400 in the same example the
        // thumb starts at 400 * 300 / 1000 = 120 px.
        val offset = (scrollOffset * canvas.width) / scrollRange
        val bounds = RectF(0 + offset, 0f, offset + width, height)
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, thumbPaint)
    }

    private fun drawTrack(canvas: Canvas) {
        val bounds = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, trackPaint)
    }

    /**
     * Metrics are kept as given and the view repaints on the next frame.
     */
    fun setScrollMetrics(offset: Int, extent: Int, range: Int) {
        this.scrollOffset = offset.toFloat()
        this.scrollExtent = extent.toFloat()
        this.scrollRange = range.toFloat()

        invalidate()
    }

    fun bindRecyclerView(recyclerView: RecyclerView) {
        // Each call adds a new listener; the bar follows the list only after onScrolled fires, so
        // an initial state must come from setScrollMetrics.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val offset = recyclerView.computeHorizontalScrollOffset()
                val extent = recyclerView.computeHorizontalScrollExtent()
                val range = recyclerView.computeHorizontalScrollRange()

                setScrollMetrics(offset, extent, range)
            }
        })
    }

    /**
     * A null argument leaves that property as it is, so callers can change just one of them.
     */
    fun updateStyle(
            @ColorInt thumbColor: Int? = null,
            @ColorInt trackColor: Int? = null,
            radius: Float? = null) {
        thumbColor?.let {
            thumbPaint.color = it
        }
        trackColor?.let {
            trackPaint.color = it
        }
        radius?.let {
            cornerRadius = it
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawTrack(canvas)

        drawThumb(canvas)
    }
}

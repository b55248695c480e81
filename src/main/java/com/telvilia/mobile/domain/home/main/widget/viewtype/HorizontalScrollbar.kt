/*
 * Draws a horizontal scroll indicator: a rounded track that fills the view and a rounded thumb
 * whose width and position are scaled from a stored scroll offset, extent and range.
 * updateScrollState stores those three values and invalidates, so onDraw repaints the track and
 * then the thumb. bindRecyclerView feeds the values from a RecyclerView's horizontal scroll
 * measurements on each scroll callback. Track colour, thumb colour and corner radius are read from
 * styled attributes once, at construction.
 */
package com.telvilia.mobile.domain.home.main.widget.viewtype

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.home.R

class HorizontalScrollbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Used as both the x and y corner radius for the track and the thumb, in pixels; it stays 0
     * when no attribute sets it.
     */
    private var radius: Float = 0f
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val scrollbarPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Kept in the RecyclerView's own scroll units. Only their ratios reach the canvas, so the
     * units cancel out.
     */
    private var scrollOffset: Float = 0f
    private var scrollExtent: Float = 0f
    private var scrollRange: Float = 0f

    init {
        applyAttributes(attrs, defStyleAttr, 0)
    }

    private fun applyAttributes(attrs: AttributeSet?, @AttrRes defStyleAttr: Int, @StyleRes styleRes: Int) {
        // With no attribute set, no default style attribute and no style resource there is nothing
        // to resolve, so the paints keep their default colour.
        if (attrs == null && defStyleAttr == 0 && styleRes == 0) return
        context.obtainStyledAttributes(
            attrs, R.styleable.HorizontalScrollbar, defStyleAttr, styleRes
        ).run {
            try {
                val trackColor = getColorStateList(R.styleable.HorizontalScrollbar_trackColor)
                val scrollbarColor = getColorStateList(R.styleable.HorizontalScrollbar_scrollbarColor)
                radius = getDimensionPixelSize(R.styleable.HorizontalScrollbar_radius, 0).toFloat()

                // Only the default colour of each state list is used, so view state changes never
                // recolour the paints.
                trackColor?.run { trackPaint.color = defaultColor }
                scrollbarColor?.run { scrollbarPaint.color = defaultColor }
            } finally {
                // Recycling in finally releases the TypedArray even when a lookup throws.
                recycle()
            }
        }
    }

    private fun drawScrollbarThumb(canvas: Canvas) {
        // Thumb width is the view width times extent/range. For example, a 300px-wide bar with
        // range 1200 and extent 300 gives 300 / 4 = 75px.
        val scrollbarWidth = (canvas.width / (scrollRange / scrollExtent))
        val scrollbarHeight = canvas.height.toFloat()
        // Thumb start is the offset's share of the range, mapped onto the width. With offset 600
        // and range 1200 on a 300px bar, it starts at 150px.
        val scrollbarStart = (scrollOffset * canvas.width) / scrollRange
        val scrollbarRect = RectF(
            scrollbarStart, 0f, scrollbarStart + scrollbarWidth, scrollbarHeight
        )
        canvas.drawRoundRect(scrollbarRect, radius, radius, scrollbarPaint)
    }

    private fun drawTrack(canvas: Canvas) {
        val trackRect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint)
    }

    fun updateScrollState(offset: Int, extent: Int, range: Int) {
        scrollOffset = offset.toFloat()
        scrollExtent = extent.toFloat()
        scrollRange = range.toFloat()
        invalidate() // 갱신
    }

    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // All three values are re-read from the RecyclerView on each callback rather than
                // accumulated from dx, so the thumb always matches the list's own measurement.
                val offset = recyclerView.computeHorizontalScrollOffset()
                val extent = recyclerView.computeHorizontalScrollExtent()
                val range = recyclerView.computeHorizontalScrollRange()
                updateScrollState(offset, extent, range)
            }
        })
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        // The track is drawn first so the thumb paints over it.
        drawTrack(canvas)
        drawScrollbarThumb(canvas)
    }
}

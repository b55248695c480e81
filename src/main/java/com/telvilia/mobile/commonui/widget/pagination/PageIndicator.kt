/*
 * Keeps a dot count and a selected index and draws them as equal circles in a row, centred in the
 * padded area. Setters that change the size call requestLayout so that onMeasure recomputes the
 * wanted size, and every change calls invalidate so that onDraw repaints. select ignores indices
 * outside the dots. setViewPager takes the count and the current page from a pager.
 */
package com.telvilia.mobile.commonui.widget.pagination

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.util.parseColorOrNull

/**
 * A row of dots, one per page, with the selected page's dot drawn in the active colour.
 */
class PageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dotSize = Dp.toPixels(6, context)
    private var dotSpace = Dp.toPixels(6, context)
    private var dotCount = 0
    private var selectedIndex = 0
    private var hasBorder = false
    private var activeColor = Color.DKGRAY
    private var inactiveColor = Color.LTGRAY
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.argb(0x33, 0, 0, 0)
        strokeWidth = Dp.toPixels(1, context).toFloat()
    }

    fun setDotCount(count: Int) {
        dotCount = count
        // Keeps the selection inside the new range: going from 5 dots with index 4 to 3 dots moves
        // it to 2, and a count of 0 or less pins it to 0.
        selectedIndex = selectedIndex.coerceIn(0, maxOf(count - 1, 0))
        requestLayout()
        invalidate()
    }

    fun setDotColors(inactiveColor: String?, activeColor: String?) {
        // A null or unparsable colour leaves the current colour in place.
        inactiveColor?.parseColorOrNull()?.let { this.inactiveColor = it }
        activeColor?.parseColorOrNull()?.let { this.activeColor = it }
        invalidate()
    }

    fun setDotSpace(space: Int) {
        dotSpace = Dp.toPixels(space, context)
        requestLayout()
        invalidate()
    }

    fun setHasBorder(hasBorder: Boolean) {
        this.hasBorder = hasBorder
        invalidate()
    }

    fun setIndicatorPadding(top: Float, start: Float, end: Float, bottom: Float) {
        // Values are in dp and truncated to whole dp before conversion, so 4.7 becomes 4 dp.
        setPaddingRelative(
            Dp.toPixels(start.toInt(), context),
            Dp.toPixels(top.toInt(), context),
            Dp.toPixels(end.toInt(), context),
            Dp.toPixels(bottom.toInt(), context)
        )
    }

    fun setInitialSelectedIndex(index: Int) {
        select(index)
    }

    fun selectNext() {
        select(selectedIndex + 1)
    }

    fun selectPrevious() {
        select(selectedIndex - 1)
    }

    fun select(index: Int) {
        // Out-of-range indices are ignored, so selectNext on the last dot and selectPrevious on
        // the first do nothing.
        if (index in 0 until dotCount) {
            selectedIndex = index
            invalidate()
        }
    }

    fun setViewPager(viewPager: ViewPager) {
        // A pager with no adapter gives 0 dots, and the select that follows is then ignored.
        setDotCount(viewPager.adapter?.count ?: 0)
        select(viewPager.currentItem)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted width is the padding plus the dots and the gaps between them. For example, 3
        // dots of 6 dp with 6 dp spacing need 18 + 12 = 30 dp. resolveSize then fits this to the
        // parent's spec.
        val width = paddingLeft + paddingRight + dotCount * dotSize + maxOf(dotCount - 1, 0) * dotSpace
        val height = paddingTop + paddingBottom + dotSize
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dotCount <= 0) return
        val contentWidth = dotCount * dotSize + (dotCount - 1) * dotSpace
        // Shifts the row right by half the spare width, so the dots stay centred when the view is
        // wider than they need.
        val startX = paddingLeft + (width - paddingLeft - paddingRight - contentWidth) / 2f
        val radius = dotSize / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until dotCount) {
            val cx = startX + i * (dotSize + dotSpace) + radius
            dotPaint.color = if (i == selectedIndex) activeColor else inactiveColor
            canvas.drawCircle(cx, cy, radius, dotPaint)
            if (hasBorder) canvas.drawCircle(cx, cy, radius, borderPaint)
        }
    }
}

/*
 * Draws a filled shape with a flat top and straight sides, ending in a semicircular bottom whose
 * diameter equals the drawable's width. The path is rebuilt only when the bounds change. Until
 * bounds are set the path is empty and `draw` paints nothing. Alpha and color filter go straight
 * to the shared `paint` and trigger a redraw.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.tabmenutooltip

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/** 하단 꼬리가 둥근 직사각형 배경 */
internal class RoundedTailDrawable(
    @ColorInt color: Int
) : Drawable() {

    /**
     * Anti-aliasing keeps the curved tail smooth. FILL paints the whole closed path.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style      = Paint.Style.FILL
    }

    private val path = Path()
    private var width  = 0
    private var height = 0

    /**
     * For width 20 and height 50: the radius is 10, the sides run down to y=40, and the arc's box
     * spans y 30..50.
     */
    private fun buildPath() {
        path.reset()
        val tailRadius = width / 2f
        path.apply {
            moveTo(0f, 0f)
            lineTo(width.toFloat(), 0f)
            lineTo(width.toFloat(), height - tailRadius)
            // The arc sweeps 180° from angle 0 at the right edge, through the bottom, to the left
            // edge. Its start point equals the current point, so no extra segment is drawn.
            arcTo(
                RectF(0f, height - tailRadius * 2, width.toFloat(), height.toFloat()),
                0f, 180f, false
            )
            // Closing joins the arc's left end at (0, height - radius) back to the origin, forming
            // the left side.
            close()
        }
    }

    override fun draw(canvas: Canvas) = canvas.drawPath(path, paint)

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        width  = bounds.width()
        height = bounds.height()
        buildPath()
    }

    override fun setAlpha(alpha: Int) { paint.alpha = alpha; invalidateSelf() }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Reports TRANSLUCENT because the rounded corners and alpha leave pixels partly transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/*
 * Draws a filled shape that covers the right half of its bounds. It has a rounded top-right corner
 * of bodyRadius and a rounded bottom-right corner of tailRadius, and its bottom edge sits
 * tailHeight above the bottom of the bounds. The path is rebuilt only in onBoundsChange and draw
 * just fills it, so nothing shows before bounds are set. Alpha and the color filter are applied to
 * the one shared paint.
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

internal class BigTailBackgroundDrawable(
        @ColorInt
        private val color: Int,
        private val bodyRadius: Float,
        private val tailRadius: Float,
        private val tailHeight: Float
) : Drawable() {
    private val paint: Paint
    private val path = Path()

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = this@BigTailBackgroundDrawable.color
            style = Paint.Style.FILL
        }
    }

    /**
     * Example: for 200x100 bounds with bodyRadius 8, tailRadius 4 and tailHeight 10, the path runs
     * (100,0) → (192,0), arcs to (200,8), goes down to (200,86), arcs to (196,90), then runs to
     * (100,90) and back up to (100,0).
     */
    private fun updatePath(width: Float, height: Float) {
        path.reset()

        val bodyRadius = bodyRadius
        val tailRadius = tailRadius
        val tailHeight = tailHeight

        val tailWidth = width / 2

        path.run {
            moveTo(tailWidth, 0f)
            lineTo(width - bodyRadius, 0f)

            val rect = RectF(width - bodyRadius * 2, 0f, width, 0 + 2 * bodyRadius)
            arcTo(rect, 270f, 90f, false)

            lineTo(width, height - tailHeight - tailRadius)

            val rect2 = RectF(width - tailRadius * 2, height - tailRadius * 2 - tailHeight, width, height - tailHeight)
            arcTo(rect2, 0f, 90f, false)

            lineTo(tailWidth, height - tailHeight)
            lineTo(tailWidth, 0f)

            close()
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updatePath(bounds.width().toFloat(), bounds.height().toFloat())
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
        invalidateSelf()
    }

    /**
     * Always reports TRANSLUCENT, whatever the alpha or color.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}

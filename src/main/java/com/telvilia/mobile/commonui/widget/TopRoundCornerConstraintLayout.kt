/*
 * Clips all of its drawing, children included, to a rectangle whose two top corners are rounded.
 * The clip path is rebuilt from the measured size after each layout, and again when
 * setRoundLayoutRadius changes the radius.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class TopRoundCornerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), TopRoundCornerView {
    // 왼쪽 위, 오른쪽 위만 둥글게 처리
    private var cornerRadius: Float = 14f
    private val roundPath: Path by lazy { createPath() }
    private val rect: RectF by lazy { createRectF() }

    init {
        // ViewGroups skip draw() by default; this makes the draw() override run so the clip
        // applies.
        setWillNotDraw(false)
    }

    private fun createRectF(): RectF {
        return RectF()
    }

    private fun createPath(): Path {
        return Path()
    }

    private fun updateRoundPath() {
        roundPath.reset()
        val radii = floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            0f, 0f,
            0f, 0f
        )
        roundPath.addRoundRect(rect, radii, Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) {
        if (cornerRadius > 0) {
            // A radius of 0 or less skips clipping entirely.
            canvas.clipPath(roundPath)
        }
        super.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Uses local coordinates from the origin, so the path matches the canvas passed to draw().
        rect.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        updateRoundPath()
    }

    override fun setRoundLayoutRadius(radius: Float) {
        cornerRadius = radius
        // Rebuilds from the current rect, which stays empty until the first onLayout.
        updateRoundPath()
        postInvalidate()
    }
}

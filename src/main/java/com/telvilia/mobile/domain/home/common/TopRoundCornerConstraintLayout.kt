/*
 * Clips a ConstraintLayout so its top two corners are rounded and its bottom corners stay square.
 * onLayout sizes a rect to the measured view and rebuilds the clip path. draw clips to that path
 * before drawing anything, but only when the radius is positive and VersionUtils allows it.
 * setRoundLayoutRadius rebuilds the path and posts a redraw, which may be requested from any
 * thread.
 */
package com.telvilia.mobile.domain.home.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.foundation.util.version.VersionUtils

class TopRoundCornerConstraintLayout @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), TopRoundCornerView {

    private var cornerRadius = 14f
    private val roundPathLazy = lazy { Path() }
    private val roundPath by roundPathLazy

    private val rectFLazy = lazy { RectF() }
    private val rectF by rectFLazy

    init {
        // Layouts skip draw by default, which would leave the clipPath in draw unused; clearing
        // this flag makes draw run.
        setWillNotDraw(false)
    }

    private fun updateRoundPath() {
        // Each corner takes an x,y radius pair, clockwise from top-left, so a radius of 14 gives
        // 14 by 14 arcs on the top corners only.
        val radii = floatArrayOf(
            cornerRadius, cornerRadius, // top-left
            cornerRadius, cornerRadius, // top-right
            0f, 0f,                     // bottom-right
            0f, 0f                      // bottom-left
        )
        roundPath.reset()
        roundPath.addRoundRect(rectF, radii, Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) {
        if (cornerRadius > 0 && VersionUtils.isSupportedVersion()) {
            canvas.clipPath(roundPath)
        }
        super.draw(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The rect starts at the origin because the canvas passed to draw uses the view's own
        // coordinates.
        rectF.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        updateRoundPath()
    }

    override fun setRoundLayoutRadius(roundLayoutRadius: Float) {
        cornerRadius = roundLayoutRadius
        updateRoundPath()
        postInvalidate()
    }
}

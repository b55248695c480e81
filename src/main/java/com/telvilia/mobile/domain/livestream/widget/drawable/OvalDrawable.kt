/*
 * Draws one anti-aliased filled oval in a single color that fills the drawable's bounds.
 * onBoundsChange copies each new bounds into a float rectangle, and draw sweeps a full arc through
 * it.
 */
package com.telvilia.mobile.domain.livestream.widget.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

class OvalDrawable(
    @ColorInt
    color: Int
) : Drawable() {

    private val paint = Paint()
    /**
     * Empty until onBoundsChange first runs, so draw paints nothing before bounds are set.
     */
    private val bounds = RectF()

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        // With useCenter true and a 360-degree sweep, the arc is a full filled ellipse; square
        // bounds give a circle.
        canvas.drawArc(bounds, 0f, 360f, true, paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Translucent even at full alpha, since pixels outside the oval are never painted.
     */
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/*
 * Image view that clips its image to a rounded rectangle and can draw a border along that outline.
 * onSizeChanged sizes the rectangle to the view, and setRadius and setBorder store the corner
 * radii and the border paint. onDraw applies them on each frame: clip, draw the image, then draw
 * the border. As a DcoView it also carries a product flag and a logging map.
 */
package com.telvilia.mobile.ads.dco.uiparts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

import com.telvilia.mobile.ads.dco.DcoView

class DcoImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), DcoView {

    private var isProduct = false
    override var logging: HashMap<String, Any>? = null
    private var borderPaint: Paint? = null
    /**
     * Eight values, an x and a y radius for each corner, in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect expects; all zeros give square corners.
     */
    private val radius = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private val path = Path()
    private var rectF = RectF()

    override fun setIsProduct(isProduct: Boolean) {
        this.isProduct = isProduct
    }

    override fun isProduct() = isProduct

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectF.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.apply {
            // rebuild the clip path so size and radius changes take effect
            path.reset()
            path.addRoundRect(rectF, radius, Path.Direction.CW)
            clipPath(path)
            super.onDraw(canvas)
            borderPaint?.run {
                // The clip is still active here, so only the inner half of the stroke width shows.
                drawPath(path, this)
            }
        }
    }

    override fun getView(): View = this

    fun setBorder(width: Float, @ColorInt colorInt: Int) {
        // A zero or negative width returns early and leaves any earlier border in place.
        if (width <= 0) {
            return
        }
        Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = colorInt
            strokeWidth = width
        }.also {
            borderPaint = it
        }
    }

    fun setRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        radius[0] = topLeft
        radius[1] = topLeft
        radius[2] = topRight
        radius[3] = topRight
        radius[4] = bottomRight
        radius[5] = bottomRight
        radius[6] = bottomLeft
        radius[7] = bottomLeft
    }

}

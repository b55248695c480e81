package com.telvilia.mobile.commonui.widget.commonlist.template.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * Scales the drawable to fill the padded width and pins it to the top-left padding corner, so any
 * extra height is cut off at the bottom.
 */
class BottomCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // The crop depends on imageMatrix, which only takes effect under MATRIX.
        super.setScaleType(ScaleType.MATRIX)
    }

    private fun applyBottomCropMatrix() {
        val currentDrawable = drawable ?: return
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        val drawableWidth = currentDrawable.intrinsicWidth
        val drawableHeight = currentDrawable.intrinsicHeight

        if (viewWidth <= 0 || viewHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) return

        // The scale comes from width alone, e.g. a 300px content width and a 150px-wide drawable
        // give 2x. Any extra height runs past the bottom.
        val scale = viewWidth.toFloat() / drawableWidth
        val dx = paddingLeft.toFloat()
        val dy = paddingTop.toFloat()

        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate(dx, dy)
        imageMatrix = matrix
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Bounds are only final after layout, so the matrix is rebuilt here.
        applyBottomCropMatrix()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        applyBottomCropMatrix()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        applyBottomCropMatrix()
    }

    /**
     * Any requested type is replaced, so the crop cannot be turned off.
     */
    override fun setScaleType(scaleType: ScaleType?) {
        // Forcefully ignore and always use MATRIX
        super.setScaleType(ScaleType.MATRIX)
    }
}

/*
 * A view that draws a circular stroke border. Its color comes from a ColorStateList for the
 * current drawable state, and its width is 3 dp when selected or 1 dp otherwise. Setting color or
 * changing selection recomputes the paint.
 */
package com.telvilia.mobile.rds.units.imagetab

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.telvilia.mobile.rds.parts.util.dpToPxFloat

internal class ImageTabCircleView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attr, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    var color: ColorStateList? = null
        set(value) {
            field = value
            updatePaint()
        }

    private fun updatePaint() {
        // A null color list gives color 0, which is fully transparent, so no border shows.
        paint.color = color?.getColorForState(drawableState, 0) ?: 0
        paint.strokeWidth = getBorderWidth()
    }

    private fun getBorderWidth() = if (isSelected) dpToPxFloat(context, 3) else dpToPxFloat(context, 1)

    private fun drawBorder(canvas: Canvas) {
        val borderWidth = getBorderWidth()
        // The stroke is centered on the path, so the radius is reduced by half its width to keep
        // it inside the view. With a width of 100 px and a 6 px stroke, the radius is 47 and the
        // outer edge reaches 50.
        val radius = (width - borderWidth) / 2
        canvas.drawCircle(width / 2F, height / 2F, radius, paint)
    }

    override fun onDraw(canvas: Canvas) {
        drawBorder(canvas)
        super.onDraw(canvas)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // super runs first, so drawableState already holds the new selection when the color and
        // width are recomputed.
        updatePaint()
    }
}

/*
 * Fills a downward-pointing triangle whose base is the view's top edge and whose apex is the
 * bottom centre, coloured from a ColorStateList resolved against the view's drawable state.
 */
package com.telvilia.mobile.rds.extension.imagetabitem

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class TriangleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL_AND_STROKE }
    var color: ColorStateList? = null
        set(value) {
            field = value
            updatePaintColor()
        }

    private fun drawTriangle(canvas: Canvas, paint: Paint) {
        val x = width / 2.toFloat()
        val path = Path().apply {
            moveTo(0f, 0f)
            lineTo(2 * x, 0f)
            lineTo(x, height.toFloat())
            lineTo(0f, 0f)
            close()
        }
        canvas.drawPath(path, paint)
    }

    private fun updatePaintColor() {
        // A missing colour list and a state with no matching colour both give a transparent fill.
        paint.color = color?.getColorForState(drawableState, 0) ?: Color.TRANSPARENT
    }

    override fun onDraw(canvas: Canvas) {
        drawTriangle(canvas, paint)
        super.onDraw(canvas)
    }

    override fun setSelected(selected: Boolean) {
        // Super runs first so that drawableState already reflects the new selection when the
        // colour is resolved.
        super.setSelected(selected)
        updatePaintColor()
    }
}

/*
 * Draws a rounded-rectangle outline across the whole view, using the color, corner radius and
 * border width from its fields.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.telvilia.mobile.foundation.util.view.Dp

class RoundRecBorderView @JvmOverloads constructor(

    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private val paint: Paint
    private val rect = RectF()
    /**
     * 0 is fully transparent, so nothing shows until a color is set.
     */
    var color = 0
    var radius = Dp.viewToPixels(this, 8).toFloat()
    var border = Dp.viewToPixels(this, 1).toFloat()

    init {
        paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        // The stroke width is read from border only here, once, at construction.
        paint.strokeWidth = border
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect[0f, 0f, width.toFloat()] = height.toFloat()
        // A stroke is centred on its path, so insetting by half the width keeps it inside the
        // view; e.g. a 2 px border is inset 1 px on each side.
        rect.left += border / 2
        rect.right -= border / 2
        rect.top += border / 2
        rect.bottom -= border / 2
        paint.color = color
        paint.alpha = Color.alpha(color)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}

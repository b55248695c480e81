/*
 * Draws a horizontal two-tone bar: the left fraction of the width in the filled color and the rest
 * in the empty color. setValues only stores the colors and the fraction, and onDraw reads them
 * each time it runs.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.specs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var filledColor: Int = 0
    private var emptyColor: Int = 0
    private var fraction: Float = .0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setValues(filledColor: Int, emptyColor: Int = Color.WHITE, fraction: Float) {
        this.filledColor = filledColor
        this.emptyColor = emptyColor
        this.fraction = fraction
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = filledColor
        paint.style = Paint.Style.FILL
        // Example: with width 200 and fraction 0.35, x from 0 to 70 is filled and 70 to 200 is
        // empty. A fraction of 1 leaves the empty part with zero width.
        canvas.drawRect(0f, height.toFloat(), fraction * width, 0f, paint)
        paint.color = emptyColor
        canvas.drawRect(fraction * width, height.toFloat(), width.toFloat(), 0f, paint)
        super.onDraw(canvas)
    }
}

/*
 * Draws a horizontal bar split into two colored parts. The filled part covers the first ratio ×
 * width pixels, and emptyColor covers the rest. setRatio stores the values that onDraw reads.
 */
package com.telvilia.mobile.domain.search.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

internal class RatingBar : View {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var filledColor: Int = 0
    private var emptyColor: Int = 0
    private var ratio: Float = 0f

    constructor(context: Context) : this(context, attrs = null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, defStyle = 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * This only stores the values and does not call invalidate, so they appear on the next draw.
     * For example, a ratio of 0.4 on a 200px wide view fills 0–80px.
     */
    fun setRatio(filledColor: Int, emptyColor: Int = Color.WHITE, ratio: Float) {
        this.filledColor = filledColor
        this.emptyColor = emptyColor
        this.ratio = ratio
    }

    override fun onDraw(canvas: Canvas?) {
        paint.color = filledColor
        paint.style = Paint.Style.FILL
        canvas?.drawRect(
                0f,
                height.toFloat(),
                ratio * width,
                0f,
                paint)

        // The same paint is reused, so only the color changes for the remaining span.
        paint.color = emptyColor
        canvas?.drawRect(
                ratio * width,
                height.toFloat(),
                width.toFloat(),
                0f,
                paint)

        super.onDraw(canvas)
    }

}

/*
 * Paints a horizontal two-colour bar: the left share of the width given by ratio in the filled
 * colour, and the rest in the empty colour.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var filledColor: Int = 0
    private var emptyColor: Int = 0
    private var ratio: Float = 0f

    /**
     * Only stores the values; onDraw reads them the next time it runs.
     */
    fun setColorsAndRatio(filledColor: Int, emptyColor: Int, ratio: Float) {
        this.filledColor = filledColor
        this.emptyColor = emptyColor
        this.ratio = ratio
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = filledColor
        paint.style = Paint.Style.FILL
        // Example: a width of 200 px with ratio 0.3 fills 0–60 px and leaves 60–200 px in the
        // empty colour.
        canvas.drawRect(0.0f, height.toFloat(), ratio * width, 0f, paint)
        paint.color = emptyColor
        canvas.drawRect(ratio * width, height.toFloat(), width.toFloat(), 0f, paint)
        super.onDraw(canvas)
    }
}

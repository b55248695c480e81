/*
 * Draws a horizontal pill-shaped progress bar: a full-width rounded rectangle in the background
 * color, with a second one in the progress color laid over it and cut off at a fraction of the
 * width.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.saleprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class RoundRectangle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progressColor = 0
    private var backgroundColor = 0
    private var progress = 0f

    /**
     * Stores the colors and fill fraction that onDraw reads, so it must be called before the view
     * draws.
     */
    fun setProgressData(progressColor: Int, backgroundColor: Int, progress: Float) {
        this.progressColor = progressColor
        this.backgroundColor = backgroundColor
        this.progress = progress
    }

    override fun onDraw(canvas: Canvas) {
        paint.style = Paint.Style.FILL
        paint.color = backgroundColor
        canvas.drawRoundRect(0f, height.toFloat(), width.toFloat(), 0f, height / 2f, height / 2f, paint)
        paint.color = progressColor
        // progress scales the width directly, so 0.25 on a 200 px view fills 0 to 50 px, and a
        // corner radius of half the height rounds both ends.
        canvas.drawRoundRect(0f, height.toFloat(), (width * progress).toFloat(), 0f, height / 2f, height / 2f, paint)
        super.onDraw(canvas)
    }
}

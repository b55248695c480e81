/*
 * Draws a circular progress ring: a full track circle, then an arc starting at the top, sized to
 * fit the view's smaller side. The setters keep min, max and progress consistent, and the stroke
 * and color setters update the paints and redraw.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px

class RingProgressBar : View {
    private val progressPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    private val trackPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    private val arcBounds = RectF()

    @JvmOverloads
    constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(ctx, attrs, defStyleAttr)

    var min = 0
        set(value) {
            field = value
            // Raising min above the current progress reassigns progress, so its setter clamps it
            // up to the new min.
            if (value > progress) {
                progress = progress
            }
        }

    var max = 100
        set(value) {
            field = value
            if (value < progress) {
                progress = progress
            }
        }

    /**
     * Clamped to min first and then to max, so max wins if min exceeds max; with 0..100, a value
     * of 150 becomes 100.
     */
    var progress = 0
        set(value) {
            field = value.coerceAtLeast(min).coerceAtMost(max)
        }

    override fun onDraw(canvas: Canvas) {
        val strokeWidth = trackPaint.strokeWidth
        val cX = measuredWidth / 2F
        val cY = measuredHeight / 2F
        // Half the stroke width is subtracted so the stroke, which is centered on the radius,
        // stays inside the view.
        val r = (measuredWidth / 2F).coerceAtMost(measuredHeight / 2F) - strokeWidth / 2
        canvas.drawCircle(cX, cY, r, trackPaint)

        arcBounds.set(cX - r, cY - r, cX + r, cY + r)
        // The sweep uses integer math on a 0–100 scale and starts at 270°, the top: progress 25
        // gives 90°, a quarter turn clockwise.
        canvas.drawArc(arcBounds, 270F, (progress * 360 / 100).toFloat(), false, progressPaint)

        super.onDraw(canvas)
    }

    fun setStrokeWidth(@Px width: Int) {
        progressPaint.strokeWidth = width.toFloat()
        trackPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setProgressColor(@ColorInt color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setTrackColor(@ColorInt color: Int) {
        trackPaint.color = color
        invalidate()
    }
}

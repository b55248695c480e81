/*
 * Draws a pill-shaped placeholder filled with a multicolor horizontal gradient that slides
 * continuously while the view is attached. setData turns the color strings into ints and stores
 * the cycle duration. Attaching to a window while visible starts an infinite ValueAnimator, and
 * each of its fractions rebuilds the paint's shader and invalidates. onSizeChanged rebuilds the
 * rounded path that onDraw clips to and fills, and detaching cancels the animator.
 */
package com.telvilia.mobile.commonui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.telvilia.front.datamodel.common.definition.business.GradientContentLoadingVO

class BusinessGradientContentLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val path = Path()
    private val rect = RectF()

    private var cornerRadius = 0f

    private var colors: IntArray = intArrayOf()

    private var durationMillis = 1000L

    private var animator: ValueAnimator? = null

    fun setData(gradientContentLoadingVO: GradientContentLoadingVO?) {
        gradientContentLoadingVO?.colors?.let {
            // Null entries are dropped, but Color.parseColor throws IllegalArgumentException on a
            // string it cannot parse, so one bad entry stops the whole update before colors
            // changes.
            colors = it.map { colorUnit -> colorUnit?.let { Color.parseColor(it) } }.filterNotNull().toIntArray()
            // The new duration only takes effect when startGradientAnimation next runs, which
            // happens on attach; an animator that is already running keeps its old duration.
            durationMillis = gradientContentLoadingVO.durationInMillis
        }
    }

    private fun startGradientAnimation() {
        // Cancelling first means at most one animator drives the shader after repeated attaches.
        animator?.cancel()
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { animation ->
                updateShader(animation.animatedValue as Float)
            }
        }
        animator = valueAnimator
        valueAnimator.start()
    }

    private fun updateShader(fraction: Float) {
        // Skipped until there are colors and a measured width, because every span below is derived
        // from width.
        if (colors.isEmpty() || width == 0) {
            return
        }

        // The first color is appended so the repeating gradient wraps seamlessly
        val gradientColors = colors + colors.first()
        val colorPositions = List(gradientColors.size) { index -> index / (gradientColors.size - 1).toFloat() }
        // Example: two colors and width 300 give three gradient colors at positions 0, 0.5 and 1,
        // and shaderWidth 300 * 3 / 2 = 450; at fraction 0 the gradient runs from x = -450 to 0,
        // and at 0.5 from -225 to 225, so each cycle shifts the REPEAT-tiled pattern right by one
        // full period.
        val shaderWidth = width * (colors.size + 1) / colors.size.toFloat()

        val shader = LinearGradient(
            -shaderWidth + fraction * shaderWidth,
            0f,
            fraction * shaderWidth,
            0f,
            gradientColors,
            colorPositions.toFloatArray(),
            Shader.TileMode.REPEAT
        )

        paint.shader = shader
        invalidate()
    }

    private fun updatePath() {
        path.reset()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        path.close()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == View.VISIBLE) {
            startGradientAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no colors nothing is drawn and the view stays transparent.
        if (colors.isNotEmpty()) {
            val saveCount = canvas.save()
            canvas.clipPath(path)
            canvas.drawPath(path, paint)
            canvas.restoreToCount(saveCount)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the height turns both ends into semicircles, e.g. height 40 gives radius 20.
        cornerRadius = h / 2f
        updatePath()
    }
}

/*
 * Text view that paints its glyphs with a linear gradient shader instead of a solid color. Colors,
 * stop positions and angle start from a three-color default and can be replaced through
 * setGradient. The shader is rebuilt from them on size changes, after setGradient, or on the first
 * draw if none exists yet. Each build is skipped while width or height is 0.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.GradientConfigVO
import kotlin.math.cos
import kotlin.math.sin

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {
    private val defaultColors = listOf(
        "#458FED",
        "#9E70F1",
        "#E35B70"
    )

    private var gradient: LinearGradient? = null

    // 기본 그라디언트 설정
    private var angle: Float = 0f

    private var colors = defaultColors.map { WidgetUtil.parseColor(it) }.toIntArray()

    private var positions = floatArrayOf(0.0f, 0.5f, 1.0f)

    /**
     * Places both endpoints on the ellipse inscribed in the view, symmetric about its center; e.g.
     * angle 0 on a 200x100 view gives start (0,50) and end (200,50).
     */
    private fun computeGradientPoints(
        angleDeg: Float,
        width: Int,
        height: Int
    ): FloatArray {
        val angleRad = Math.toRadians(angleDeg.toDouble())
        val centerX = width / 2f
        val centerY = height / 2f

        val dx = cos(angleRad).toFloat() * centerX
        val dy = sin(angleRad).toFloat() * centerY

        val endX = centerX + dx
        val endY = centerY + dy

        val startX = width - endX
        val startY = height - endY

        return floatArrayOf(startX, startY, endX, endY)
    }


    private fun updateGradient() {
        if (width == 0 || height == 0) return

        val (startX, startY, endX, endY) = computeGradientPoints(angle, width, height)

        colors.firstOrNull()?.let { setTextColor(it) }

        gradient = LinearGradient(
            startX, startY, endX, endY,
            colors,
            positions,
            Shader.TileMode.CLAMP
        )

        paint.shader = gradient
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (gradient == null) updateGradient()
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient()
    }

    // 전달받은 그라디언트 설정 적용
    fun setGradient(gradientConfig: GradientConfigVO) {
        val colorsResult = gradientConfig.colors ?: return

        val sz = colorsResult.size
        // LinearGradient needs at least two colors, so a shorter list leaves the current gradient
        // untouched.
        if (sz == 0 || sz == 1) return
        // Given positions are kept only when their count matches the colors; otherwise stops are
        // spread evenly, e.g. three colors give 0, 0.5, 1.
        val newPositions = gradientConfig.positions.takeIf { it?.size == colorsResult.size }
            ?: (colorsResult.indices).map { index ->
                index / (colorsResult.size - 1).toFloat()
            }

        // Converts the given angle to the one computeGradientPoints uses: 90 becomes 0 (left to
        // right), and 0 becomes 90 (top to bottom, since screen y grows downward).
        val newAngle = gradientConfig.angle?.let {
            (90f - it + 360f) % 360f
        } ?: angle

        this.angle = newAngle
        this.colors = colorsResult.map { WidgetUtil.parseColor(it) }.toIntArray()
        this.positions = newPositions.toFloatArray()

        updateGradient()
    }
}

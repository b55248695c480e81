/*
 * Paints a text view's glyphs with a linear gradient shader instead of a flat color. setGradient
 * stores the colors, stops and angle, and applyGradient turns them into a LinearGradient.
 * computeEndpoints derives that gradient's endpoints from the current size. Because the endpoints
 * depend on width and height, the shader is rebuilt in onSizeChanged, and onDraw builds it lazily
 * if no sized build has happened yet.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.plp.dto.GradientConfigVO
import kotlin.math.cos
import kotlin.math.sin

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Degrees in the shader's frame: 0 runs left to right and 90 runs top to bottom, since screen
     * y grows downward.
     */
    private var angle: Float = 0f // 시작 각도 (0 = 오른쪽 수평)
    private var gradient: LinearGradient? = null
    /**
     * The default stops pair one-to-one with the three default colors.
     */
    private var gradientPositions: FloatArray = floatArrayOf(0.0f, 0.5f, 1.0f)
    private var gradientColors: IntArray = intArrayOf(
        WidgetUtil.parseColor("#458FED"),
        WidgetUtil.parseColor("#9E70F1"),
        WidgetUtil.parseColor("#E35B70")
    )

    /**
     * The end point lies on an ellipse around the center, and the start point is that end mirrored
     * through the center. For a 200x40 view at 0 degrees, dx = 100 and dy = 0, which gives (0, 20)
     * to (200, 20). At 90 degrees the points become (100, 0) to (100, 40).
     */
    private fun computeEndpoints(
        angle: Float,
        width: Int,
        height: Int
    ): FloatArray {
        val radians = Math.toRadians(angle.toDouble())
        val halfWidth = width / 2f
        val halfHeight = height / 2f
        val cx = halfWidth
        val cy = halfHeight
        val dx = halfWidth * cos(radians).toFloat()
        val dy = halfHeight * sin(radians).toFloat()
        val x0 = width - (cx + dx)
        val y0 = height - (cy + dy)
        val x1 = cx + dx
        val y1 = cy + dy
        return floatArrayOf(x0, y0, x1, y1)
    }

    private fun applyGradient() {
        // Without a size the endpoints are meaningless, so gradient stays null until onSizeChanged
        // or onDraw runs this again.
        if (width == 0 || height == 0) return

        val (x0, y0, x1, y1) = computeEndpoints(angle, width, height)
        gradientColors.firstOrNull()?.let { setTextColor(it) }

        // 현재 색상과 위치로 그라데이션 생성
        gradient = LinearGradient(
            x0, y0, x1, y1,
            gradientColors,
            gradientPositions,
            Shader.TileMode.CLAMP
        )

        paint.shader = gradient
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (gradient == null) applyGradient()
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyGradient()
    }

    /**
     * Applies the colors, positions and angle of [gradientConfig].
     * Ignored when fewer than two colors are given; positions are spread evenly
     * when they are missing or their count differs from the colors.
     */
    fun setGradient(gradientConfig: GradientConfigVO) {
        val colorList = gradientConfig.colors
        // Fewer than two colors leave the previous colors, stops and angle unchanged.
        if (colorList.isNullOrEmpty() || colorList.size == 1) return

        // With three colors and no matching positions, the stops become 0, 0.5 and 1. Four colors
        // give 0, 1/3, 2/3 and 1.
        val positions = gradientConfig.positions?.takeIf { it.size == colorList.size }
            ?: colorList.indices.map { it / (colorList.size - 1).toFloat() }

        // 기본 방향 오른쪽 → Android 기준으로 변환
        angle = gradientConfig.angle?.let { a ->
            // 사용자 입력 각도를 Android 기준으로 변환 (시계 방향 + 오른쪽 방향 보정)
            val converted = 90f - a.toFloat()
            (converted + 360f) % 360f
        } ?: angle // 기본값 유지

        // The angle conversion above works like this: input 90 becomes 0 (left to right), input 0
        // becomes 90 (top to bottom), and input 180 becomes 270 (bottom to top).
        gradientColors = colorList.map { WidgetUtil.parseColor(it) }.toIntArray()
        gradientPositions = positions.toFloatArray()
        applyGradient()
    }
}

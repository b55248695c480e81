/*
 * Clips its own drawing and its children to a rounded rectangle whose four corner radii can be set
 * separately. The radius setters store the values, record whether any corner is rounded, rebuild
 * clipPath from the current bounds and invalidate. onSizeChanged updates the bounds and rebuilds
 * the path, so radii set before layout take effect once the view has a size. draw and dispatchDraw
 * apply the path only while at least one corner is rounded.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.item

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 개별 모서리 radius 지정이 가능한 FrameLayout.
 * Path.addRoundRect()로 선택적 모서리에 radius를 적용한다.
 *
 * setWillNotDraw(false) 후 dispatchDraw/draw에서 clipPath 적용.
 */
open class SelectiveRoundCornerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomRightRadius = 0f
    private var bottomLeftRadius = 0f

    /**
     * False when every radius is zero or negative; the path then stays empty and no clipping
     * happens.
     */
    private var hasRoundCorners = false
    private val clipPath = Path()
    private val bounds = RectF()

    init {
        // ViewGroups skip their own drawing by default; clearing that flag lets the draw override
        // run so the background is clipped too.
        setWillNotDraw(false)
    }

    /**
     * 모든 모서리에 동일한 radius 설정
     */
    fun setCornerRadius(radius: Float) {
        setCornerRadii(radius, radius, radius, radius)
    }

    /**
     * 4개 모서리 각각 개별 radius 설정
     */
    fun setCornerRadii(
        topLeft: Float = 0f,
        topRight: Float = 0f,
        bottomRight: Float = 0f,
        bottomLeft: Float = 0f
    ) {
        topLeftRadius = topLeft
        topRightRadius = topRight
        bottomRightRadius = bottomRight
        bottomLeftRadius = bottomLeft
        // For example, (8, 0, 0, 8) gives true, and (0, 0, 0, 0) or all-negative values give
        // false.
        hasRoundCorners = topLeft > 0 || topRight > 0 || bottomRight > 0 || bottomLeft > 0
        updateClipPath()
        invalidate()
    }

    /**
     * 모든 모서리 radius 제거
     */
    fun clearCornerRadius() {
        setCornerRadii(0f, 0f, 0f, 0f)
    }

    private fun updateClipPath() {
        // Resetting first keeps old corners from lingering; with no rounded corner, the method
        // returns here with an empty path.
        clipPath.reset()
        if (!hasRoundCorners) return
        // addRoundRect의 radii 배열: [topLeftX, topLeftY, topRightX, topRightY,
        //                            bottomRightX, bottomRightY, bottomLeftX, bottomLeftY]
        val radii = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
        // Before the first onSizeChanged, bounds is the empty rect (0,0,0,0), so the path encloses
        // nothing until the view has a size.
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (hasRoundCorners) {
            // Clipping before super keeps the child views inside the rounded path.
            canvas.clipPath(clipPath)
        }
        super.dispatchDraw(canvas)
    }

    override fun draw(canvas: Canvas) {
        if (hasRoundCorners) {
            // Covers the view's own background and foreground, which dispatchDraw does not draw.
            canvas.clipPath(clipPath)
        }
        super.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bounds are in local coordinates; a 300×200 view gives (0, 0, 300, 200).
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        updateClipPath()
    }

    // ── 편의 메서드 ──

    fun setLeftCornerRadius(radius: Float) {
        // Rounds the top-left and bottom-left corners and squares the right ones.
        setCornerRadii(radius, 0f, 0f, radius)
    }

    fun setRightCornerRadius(radius: Float) {
        // Rounds the top-right and bottom-right corners and squares the left ones.
        setCornerRadii(0f, radius, radius, 0f)
    }
}

/*
 * Draws a rectangle with an optional fill and an optional border, and each of its four corners can
 * be rounded separately. The radius and width setters mark the shapes dirty. updatePath then
 * rebuilds two paths from the bounds and the clamped radii: a clip path, and a border path inset
 * by half the stroke width. It does this when the bounds change, or later at the next draw. Fill
 * and stroke colors come from ColorStateLists, resolved against the current drawable state when
 * they are set and again on every state change. At draw time the canvas is clipped to the rounded
 * shape, and the fill rectangle and border path are painted inside it.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.drawable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.min

/**
 * onBoundsChange 에서 Bounds + 설정한 RoundedCorner 들로 clipPath 를 계산하고
 * draw 시점에 RoundedCorner 가 설정되어 있다면 canvas.clipPath 로 RoundedCorner 모양이 되도록 함
 * Stroke 는 Path 를 중심으로 그려지기 때문에 잘리지 않는 Stroke 모양을 얻으려면 Stroke Path 를 Stroke 두께의 1/2 만큼 안쪽으로 계산
 */
class RectDrawable(private val context: Context) : Drawable() {

    /**
     * RoundedCorner 설정
     */
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomRightRadius = 0f
    private var bottomLeftRadius = 0f

    /**
     * Float copy of the integer bounds, refilled by updatePath on each rebuild and used for the
     * rounded clip path.
     */
    private val rectBounds = RectF()

    /**
     * Drawable 색상 담당
     */
    private val fillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    /**
     * Kept so onStateChange can resolve the fill color again for a new state; a null list resolves
     * to transparent, which hasFill treats as no fill.
     */
    private var fillColor: ColorStateList? = null

    /**
     * Drawable 테두리 색상 담당
     */
    private val strokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Border outline, inset by half the stroke width so the whole stroke stays inside the clip
     * path; it gets a shape only while hasStroke is true.
     */
    private val strokePath = Path()
    private val strokeBounds = RectF()
    private var strokeColor: ColorStateList? = null
    /**
     * Set by the radius and width setters; draw checks it and rebuilds the paths first, so changes
     * made after the last bounds change still show.
     */
    private var pathDirty = false


    private val clipPath = Path()
    /**
     * Eight values, an x and a y radius for each corner in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect expects.
     */
    private val radii = floatArrayOf(
        0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private val strokeRadii: FloatArray = floatArrayOf(
        0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

    override fun draw(canvas: Canvas) {
        // Rebuild here when a setter changed a radius or the width since the last bounds change.
        if (pathDirty) {
            val bounds = bounds
            updatePath(bounds)
        }

        // Save before clipping so that restore removes the rounded clip for whatever is drawn on
        // this canvas afterwards.
        canvas.save()
        // 패쓰를 이용해서 canvas 자체를 클립처리
        if (hasCornerRadius()) {
            canvas.clipPath(clipPath)
        }

        if (hasFill()) {
            // The fill covers the full bounds, and the rounded corners come only from the clip, so
            // with no radius set it draws as a plain rectangle.
            canvas.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), fillPaint)
        }

        if (hasStroke()) {
            canvas.drawPath(strokePath, strokePaint)
        }
        canvas.restore()
    }

    /**
     * Only flags the rebuild and asks for a redraw; the paths are recomputed lazily in draw.
     */
    private fun markPathDirty() {
        pathDirty = true
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updatePath(bounds)
    }

    override fun onStateChange(state: IntArray): Boolean {
        // Both colors are resolved again for the new state; a state with no matching entry in a
        // list falls back to transparent.
        val superState = super.onStateChange(state)
        updateColors(strokeColor, fillColor)
        return superState
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        val alpha = this.alpha
        // Reports OPAQUE only when the stored alpha is exactly 255; the initial value of 1 and
        // every other value report TRANSLUCENT.
        return when (alpha) {
            255 -> PixelFormat.OPAQUE
            else -> PixelFormat.TRANSLUCENT
        }
    }

    private fun hasFill(): Boolean {
        return fillPaint.color != Color.TRANSPARENT
    }

    private fun hasStroke(): Boolean {
        // A border counts only with positive width and a non-transparent color; updatePath and
        // draw both use this test.
        return strokeWidth > 0 && strokePaint.color != Color.TRANSPARENT
    }

    private fun hasCornerRadius(): Boolean {
        // 설정한 RoundedCorner 변수 있는지 확인
        return topLeftRadius > 0
            || topRightRadius > 0
            || bottomRightRadius > 0
            || bottomLeftRadius > 0
    }

    /**
     * Holds the value given to setAlpha; getOpacity is the only reader.
     */
    private var alpha = 1

    // =========================================================================================
    // STROKE RELATED
    // =========================================================================================
    val strokeWidth: Float
        get() = strokePaint.strokeWidth

    fun setStrokeColor(color: Int) { setStrokeColor(ColorStateList.valueOf(color)) }
    fun setStrokeColor(strokeColor: ColorStateList?) {
        if (this.strokeColor != strokeColor) {
            this.strokeColor = strokeColor
            // Resolved at once against the current state, so the new color shows without waiting
            // for a state change.
            strokePaint.color = this.strokeColor?.getColorForState(state, Color.TRANSPARENT) ?: Color.TRANSPARENT
            invalidateSelf()
        }
    }
    fun setStrokeWidth(width: Float) {
        // A new width moves the inset border, so the paths are marked dirty instead of only being
        // redrawn.
        if (strokePaint.strokeWidth != width) {
            strokePaint.strokeWidth = width
            markPathDirty()
        }
    }

    fun setTopLeftRadius(radius: Float) {
        if (topLeftRadius != radius) {
            topLeftRadius = radius
            markPathDirty()
        }
    }

    fun setTopRightRadius(radius: Float) {
        if (topRightRadius != radius) {
            topRightRadius = radius
            markPathDirty()
        }
    }

    fun setBottomRightRadius(radius: Float) {
        if (bottomRightRadius != radius) {
            bottomRightRadius = radius
            markPathDirty()
        }
    }

    fun setBottomLeftRadius(radius: Float) {
        if (bottomLeftRadius != radius) {
            bottomLeftRadius = radius
            markPathDirty()
        }
    }

    private fun updateColors(strokeColor: ColorStateList?, fillColor: ColorStateList?) {
        strokePaint.color = strokeColor?.getColorForState(state, Color.TRANSPARENT) ?: Color.TRANSPARENT
        fillPaint.color = fillColor?.getColorForState(state, Color.TRANSPARENT) ?: Color.TRANSPARENT

        invalidateSelf()
    }

    /**
     * Sets the same radius on all four corners; each setter marks dirty only when its own corner
     * actually changes.
     */
    fun setCornerRadius(radius: Float) {
        setTopLeftRadius(radius)
        setTopRightRadius(radius)
        setBottomRightRadius(radius)
        setBottomLeftRadius(radius)
    }

    fun setFillColor(color: Int) { setFillColor(ColorStateList.valueOf(color)) }
    fun setFillColor(fillColor: ColorStateList?) {
        if (this.fillColor != fillColor) {
            this.fillColor = fillColor
            fillPaint.color = this.fillColor?.getColorForState(state, Color.TRANSPARENT) ?: Color.TRANSPARENT
            invalidateSelf()
        }
    }

    /**
     * Rebuilds the clip path and the border path from the given bounds, the current radii and the
     * stroke width, then clears the dirty flag.
     */
    private fun updatePath(bounds: Rect) {
        with(rectBounds) {
            left = bounds.left.toFloat()
            top = bounds.top.toFloat()
            right = bounds.right.toFloat()
            bottom = bounds.bottom.toFloat()
        }

        // Both paths are reset first, so a removed radius or stroke leaves no old shape behind.
        clipPath.reset()
        strokePath.reset()

        if (hasCornerRadius()) {
            // 반지름이 Drawable 의 짧은변 길이보다 길다면 짧은변 길이로 제한
            val boundsPivot = min(bounds.right - bounds.left, bounds.bottom - bounds.top).toFloat()

            // Example: bounds of 100 by 40 with a 60 radius give a pivot of 40, so that corner is
            // drawn with radius 40.
            val topLeftRadius = this.topLeftRadius.coerceAtMost(boundsPivot)
            val topRightRadius = this.topRightRadius.coerceAtMost(boundsPivot)
            val bottomRightRadius = this.bottomRightRadius.coerceAtMost(boundsPivot)
            val bottomLeftRadius = this.bottomLeftRadius.coerceAtMost(boundsPivot)

            radii[0] = topLeftRadius
            radii[1] = topLeftRadius
            radii[2] = topRightRadius
            radii[3] = topRightRadius
            radii[4] = bottomRightRadius
            radii[5] = bottomRightRadius
            radii[6] = bottomLeftRadius
            radii[7] = bottomLeftRadius

            clipPath.addRoundRect(rectBounds, radii, Path.Direction.CW)
        }

        if (hasStroke()) {
            // Example: a width of 4 gives an offset of 2. The rect 0,0,100,40 becomes 2,2,98,38
            // and a 40 radius becomes 38, which keeps the stroke's outer edge on the clip edge.
            val strokeOffset = strokeWidth / 2

            strokeBounds.left = rectBounds.left + strokeOffset
            strokeBounds.top = rectBounds.top + strokeOffset
            strokeBounds.right = rectBounds.right - strokeOffset
            strokeBounds.bottom = rectBounds.bottom - strokeOffset

            for (i in 0..7) {
                strokeRadii[i] = radii[i] - strokeOffset
            }

            strokePath.addRoundRect(strokeBounds, strokeRadii, Path.Direction.CW)
        }

        pathDirty = false
    }
}

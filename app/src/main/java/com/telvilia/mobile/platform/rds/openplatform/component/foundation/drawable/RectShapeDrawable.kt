/*
 * Builds a rectangle on top of GradientDrawable: the parent paints the fill and its corner
 * rounding, and this class draws an inset border with per-corner radii over it. Each corner setter
 * writes its pair into cornerRadii, hands the array to setCornerRadii for the parent's fill, and
 * marks the local paths dirty. updatePath rebuilds the clip path from clamped radii and the border
 * path inset by half the stroke width, either on a bounds change or at the next draw. The fill
 * color goes to the parent through setColor, while the stroke color is resolved here against the
 * drawable state. Below API 33, getOutline supplies a round-rect outline with a single radius.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.drawable

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Build
import kotlin.math.min

class RectShapeDrawable : GradientDrawable() {

    init {
        // Fixes the parent's shape to a rectangle, so the corner radii it receives apply to the
        // fill.
        setShape(GradientDrawable.RECTANGLE)
    }

    /**
     * RoundedCorner 설정
     */
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomRightRadius = 0f
    private var bottomLeftRadius = 0f

    /**
     * Radii handed to the parent, as x and y pairs for top-left, top-right, bottom-right,
     * bottom-left; unlike clipRadii they are not clamped to the bounds.
     */
    private val cornerRadii: FloatArray = FloatArray(8) { 0f }

    /**
     * Float copy of the current bounds; its name hides Drawable's bounds property, which is why
     * the code calls getBounds() for the integer rect.
     */
    private val bounds = RectF()

    private var fillColor: ColorStateList? = null

    /**
     * Border paint owned by this class; getStrokeWidth and hasStroke read this paint's width and
     * color.
     */
    private val strokePaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private var strokeColor: ColorStateList? = null

    private val clipPath = Path()
    private val clipRadii = floatArrayOf(
        0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

    private val strokePath = Path()
    private val strokeBounds = RectF()

    private val strokeRadii: FloatArray = floatArrayOf(
        0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

    /**
     * Set by the corner setters; draw finds it set and rebuilds the paths before painting.
     */
    private var pathDirty = false

    /**
     * Holds the value given to setAlpha; getOpacity is the only reader.
     */
    private var alpha = 1


    override fun draw(canvas: Canvas) {
        // The parent paints the fill with its own corner rounding before the clip is applied, so
        // the clip below affects only the border.
        super.draw(canvas)

        if (pathDirty) {
            val bounds = getBounds()
            updatePath(bounds)
        }

        // Save so that restore removes the clip for any drawing after this drawable.
        canvas.save()
        // 패쓰를 이용해서 canvas 자체를 클립처리
        if (hasCornerRadius()) {
            canvas.clipPath(clipPath)
        }

        if (hasStroke()) {
            canvas.drawPath(strokePath, strokePaint)
        }
        canvas.restore()
    }

    private fun markDirty() {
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
        val superState = super.onStateChange(state)
        // Only the stroke color is resolved again here; the fill list went to the parent through
        // setColor, and the parent handles it in its own state change.
        updateStrokeColor(strokeColor)

        return superState
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        val alpha = this.alpha
        // OPAQUE only for exactly 255; the initial 1 and any other value give TRANSLUCENT.
        return when (alpha) {
            255 -> PixelFormat.OPAQUE
            else -> PixelFormat.TRANSLUCENT
        }
    }

    private fun hasStroke(): Boolean {
        return getStrokeWidth() > 0 && strokePaint.color != Color.TRANSPARENT
    }

    private fun hasCornerRadius(): Boolean {
        // 설정한 RoundedCorner 변수 있는지 확인
        return topLeftRadius > 0
                || topRightRadius > 0
                || bottomRightRadius > 0
                || bottomLeftRadius > 0
    }

    // =========================================================================================
    // STROKE RELATED
    // =========================================================================================
    fun getStrokeWidth(): Float = strokePaint.strokeWidth

    fun setTopLeftRadius(radius: Float) {
        if (topLeftRadius != radius) {
            topLeftRadius = radius

            // Indices 0 and 1 hold the top-left x and y radius; the whole array is passed again so
            // the parent's fill matches the new corner.
            cornerRadii[0] = topLeftRadius
            cornerRadii[1] = topLeftRadius

            setCornerRadii(cornerRadii)
            markDirty()
        }
    }

    fun setTopRightRadius(radius: Float) {
        if (topRightRadius != radius) {
            topRightRadius = radius

            cornerRadii[2] = topRightRadius
            cornerRadii[3] = topRightRadius

            setCornerRadii(cornerRadii)
            markDirty()
        }
    }

    fun setBottomRightRadius(radius: Float) {
        if (bottomRightRadius != radius) {
            bottomRightRadius = radius

            cornerRadii[4] = bottomRightRadius
            cornerRadii[5] = bottomRightRadius

            setCornerRadii(cornerRadii)
            markDirty()
        }
    }

    fun setBottomLeftRadius(radius: Float) {
        if (bottomLeftRadius != radius) {
            bottomLeftRadius = radius

            cornerRadii[6] = bottomLeftRadius
            cornerRadii[7] = bottomLeftRadius

            setCornerRadii(cornerRadii)
            markDirty()
        }
    }

    private fun updateStrokeColor(strokeColor: ColorStateList?) {
        strokePaint.color = strokeColor?.getColorForState(state, Color.TRANSPARENT) ?: Color.TRANSPARENT
        invalidateSelf()
    }

    override fun setCornerRadius(radius: Float) {
        // The parent's single radius is set first, then each corner setter writes its own pair and
        // calls setCornerRadii; a setter whose corner already has this value does nothing.
        super.setCornerRadius(radius)

        setTopLeftRadius(radius)
        setTopRightRadius(radius)
        setBottomRightRadius(radius)
        setBottomLeftRadius(radius)
    }

    fun setFillColor(color: Int) { setFillColor(ColorStateList.valueOf(color)) }
    fun setFillColor(fillColor: ColorStateList?) {
        // A list equal to the current one is skipped; otherwise the list, null included, is passed
        // to setColor as given.
        if (this.fillColor != fillColor) {
            this.fillColor = fillColor

            setColor(fillColor)
        }
    }

    /**
     * Rebuilds the clip path and the border path from the given bounds and the current radii and
     * stroke width, then clears the dirty flag.
     */
    private fun updatePath(bounds: Rect) {
        with(this.bounds) {
            left = bounds.left.toFloat()
            top = bounds.top.toFloat()
            right = bounds.right.toFloat()
            bottom = bounds.bottom.toFloat()
        }

        clipPath.reset()
        strokePath.reset()

        if (hasCornerRadius()) {
            // 반지름이 Drawable 의 짧은변 길이보다 길다면 짧은변 길이로 제한
            val boundsPivot = min(bounds.right - bounds.left, bounds.bottom - bounds.top).toFloat()

            // Example: bounds of 80 by 200 with a 120 radius give a pivot of 80, so the clip
            // corner uses 80 while the parent still holds 120 in cornerRadii.
            val topLeftRadius = this.topLeftRadius.coerceAtMost(boundsPivot)
            val topRightRadius = this.topRightRadius.coerceAtMost(boundsPivot)
            val bottomRightRadius = this.bottomRightRadius.coerceAtMost(boundsPivot)
            val bottomLeftRadius = this.bottomLeftRadius.coerceAtMost(boundsPivot)

            clipRadii[0] = topLeftRadius
            clipRadii[1] = topLeftRadius
            clipRadii[2] = topRightRadius
            clipRadii[3] = topRightRadius
            clipRadii[4] = bottomRightRadius
            clipRadii[5] = bottomRightRadius
            clipRadii[6] = bottomLeftRadius
            clipRadii[7] = bottomLeftRadius

            clipPath.addRoundRect(this.bounds, clipRadii, Path.Direction.CW)
        }

        if (hasStroke()) {
            // Example: a width of 6 gives an offset of 3. Bounds 0,0,80,200 become 3,3,77,197 and
            // a clipped radius of 80 becomes 77 on the border.
            val strokeOffset = getStrokeWidth() / 2

            with(strokeBounds) {
                // The label picks the RectF field, because a plain bounds here would be the
                // integer parameter of updatePath.
                left = this@RectShapeDrawable.bounds.left + strokeOffset
                top = this@RectShapeDrawable.bounds.top + strokeOffset
                right = this@RectShapeDrawable.bounds.right - strokeOffset
                bottom = this@RectShapeDrawable.bounds.bottom - strokeOffset
            }

            for (i in 0..7) {
                strokeRadii[i] = clipRadii[i] - strokeOffset
            }

            strokePath.addRoundRect(strokeBounds, strokeRadii, Path.Direction.CW)
        }

        pathDirty = false
    }

    override fun getOutline(outline: Outline) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, the parent's outline is used as is.
            super.getOutline(outline)
        } else {
            super.getOutline(outline)
            // Below API 33 this round rect replaces the parent's outline; the set radii are used
            // without clamping. For example, corners of 16,16,0,0 give an outline of radius 16 on
            // every corner.
            if (topLeftRadius != topRightRadius
                || topRightRadius != bottomLeftRadius
                || bottomLeftRadius != bottomRightRadius) {
                // 4방향 radius 가 균일하지 않다면 최대값으로 아웃라인 설정
                val radius = maxOf(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius)
                outline.setRoundRect(getBounds(), radius)
            } else {
                outline.setRoundRect(getBounds(), topLeftRadius)
            }
        }
    }
}

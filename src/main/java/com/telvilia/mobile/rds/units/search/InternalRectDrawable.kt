/*
 * Draws a rectangle with a fill color, a separate radius for each corner and an inset border, and
 * resolves both colors from ColorStateLists against the drawable's current state. Radius and
 * border-width setters only store the value and set a dirty flag. The paths are then rebuilt when
 * the bounds change, or on the next draw if the flag is still set. Drawing clips the canvas to the
 * rounded path, fills the whole bounds inside that clip, then strokes a second path inset by half
 * the border width. Color setters and state changes update the paints directly and only request a
 * redraw.
 */
package com.telvilia.mobile.rds.units.search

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
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlKey
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider
import kotlin.math.min

/**
 * 사각형 Drawable
 * 다음 속성을 지원한다.
 * 배경색
 * 각 좌상단,우상단,우하단,좌하단 둥근모서리
 * 외곽선
 */
@Deprecated(
    "this drawable is only for internal use. " +
            "Please use com.telvilia.mobile.platform.rds.openplatform.component.foundation.drawable.RectDrawable instead",
    ReplaceWith("RectDrawable", imports = ["com.telvilia.mobile.platform.rds.openplatform.component.foundation.drawable"])
)
class InternalRectDrawable : Drawable() {

    /**
     * Corner radii in px, stored as given. They are clamped only while building the paths.
     */
    internal var topLeftRadius: Float = 0f
    internal var topRightRadius: Float = 0f
    private var bottomRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var borderColor: ColorStateList? = null
    /**
     * Kept alongside the paint color so that onStateChange can resolve it again for the new state.
     */
    internal var fillColor: ColorStateList? = null
    /**
     * These objects are reused on every rebuild, so draw never allocates.
     */
    private val boundsRect = RectF()
    private val clipPath = Path()
    private val strokePath = Path()
    private val strokeBounds = RectF()
    private val fillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private val strokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Path.addRoundRect reads an x/y radius pair per corner in the order top-left, top-right,
     * bottom-right, bottom-left. Both values of a pair are always written equal, so corners are
     * circular.
     */
    private val radii = floatArrayOf(
        0f, 0f, // top left radius in px
        0f, 0f, // top right radius in px
        0f, 0f, // bottom right radius in px
        0f, 0f // bottom left radius in px
    )

    /**
     * Holds radii shrunk by half the border width, so the stroke's curve sits inside the clip's
     * curve.
     */
    private val strokeRadii = floatArrayOf(
        0f, 0f, // top left stroke radius in px
        0f, 0f, // top right stroke radius in px
        0f, 0f, // bottom right stroke radius in px
        0f, 0f // bottom left stroke radius in px
    )

    /**
     * Set by radius and width setters, and cleared at the end of rebuildPath. draw checks it so
     * that a change made after the last bounds change still reaches the paths.
     */
    private var needsRebuild: Boolean = false

    private fun markPathDirty() {
        needsRebuild = true
        invalidateSelf()
    }
    /**
     * Only read by getOpacity. Starting at 1, the drawable reports TRANSLUCENT until setAlpha(255)
     * is called.
     */
    private var alpha = 1

    val borderWidth: Float
        get() = strokePaint.strokeWidth

    /**
     * Both conditions are needed. For example, width 2 with a null border color resolves to color
     * 0, so no stroke is drawn.
     */
    private fun hasStroke(): Boolean {
        return borderWidth > 0 && strokePaint.color != Color.TRANSPARENT
    }

    private fun hasRadius(): Boolean {
        return topLeftRadius > 0f || topRightRadius > 0f || bottomRightRadius > 0f || bottomLeftRadius > 0f
    }

    private fun hasFill(): Boolean {
        return fillPaint.color != Color.TRANSPARENT
    }

    /**
     * Copies the integer bounds into a float rect, then rebuilds the clip path from the clamped
     * radii and the stroke path from the inset rect.
     */
    private fun rebuildPath(bounds: Rect) {
        boundsRect.left = bounds.left.toFloat()
        boundsRect.top = bounds.top.toFloat()
        boundsRect.right = bounds.right.toFloat()
        boundsRect.bottom = bounds.bottom.toFloat()

        clipPath.reset()
        strokePath.reset()

        if (hasRadius()) {
            // The cap is the shorter side, not half of it. For bounds of 100x40 and a radius of
            // 60, each corner is clamped to 40 before addRoundRect.
            val maxRadius = min(bounds.right - bounds.left, bounds.bottom - bounds.top).toFloat()
            val tlr = topLeftRadius.coerceAtMost(maxRadius)
            val trr = topRightRadius.coerceAtMost(maxRadius)
            val brr = bottomRightRadius.coerceAtMost(maxRadius)
            val blr = bottomLeftRadius.coerceAtMost(maxRadius)
            radii[0] = tlr; radii[1] = tlr
            radii[2] = trr; radii[3] = trr
            radii[4] = brr; radii[5] = brr
            radii[6] = blr; radii[7] = blr
            clipPath.addRoundRect(boundsRect, radii, Path.Direction.CW)
        } else {
            // 기능 플래그가 켜져 있을 때만 radius 를 초기화한다.
            RdsLibraryFeatureControlProvider.control.run(RdsLibraryFeatureControlKey.RECT_DRAWABLE_RESET_RADIUS_FIX.featureId) {
                repeat(8) { radii[it] = 0F }
            }
        }

        if (hasStroke()) {
            // A Paint stroke is centered on its path, so insetting by half the width keeps the
            // whole border inside the bounds. With width 4 and bounds 0..100, the stroke rect is
            // 2..98 and a radius of 10 becomes 8.
            val strokeOffset: Float = borderWidth.div(2.0.toFloat())
            strokeBounds.left = boundsRect.left + strokeOffset
            strokeBounds.top = boundsRect.top + strokeOffset
            strokeBounds.right = boundsRect.right - strokeOffset
            strokeBounds.bottom = boundsRect.bottom - strokeOffset

            repeat(8) {
                strokeRadii[it] = radii[it] - strokeOffset
            }

            strokePath.addRoundRect(strokeBounds, strokeRadii, Path.Direction.CW)
        } else {
            // 기능 플래그가 켜져 있을 때만 stroke radius 와 path 를 초기화한다.
            RdsLibraryFeatureControlProvider.control.run(RdsLibraryFeatureControlKey.RECT_DRAWABLE_RESET_RADIUS_FIX.featureId) {
                repeat(8) { strokeRadii[it] = 0F }
                strokePath.reset()
            }
        }

        // Cleared last, so the next draw does not rebuild again unless a setter marks the paths
        // dirty.
        needsRebuild = false
    }

    /**
     * Falls back to 0, which is transparent, so hasFill and hasStroke then skip that layer.
     */
    private fun updateColors(borderColor: ColorStateList?, fillColor: ColorStateList?) {
        strokePaint.color = borderColor?.getColorForState(state, 0) ?: 0
        fillPaint.color = fillColor?.getColorForState(state, 0) ?: 0
        invalidateSelf()
    }

    /**
     * The fill is a plain rect; the corners come from the clip. save/restore stops the clip from
     * leaking into later drawing on the same canvas.
     */
    override fun draw(canvas: Canvas) {
        if (needsRebuild) {
            rebuildPath(bounds)
        }

        canvas.save()
        if (hasRadius()) {
            canvas.clipPath(clipPath)
        }
        if (hasFill()) {
            canvas.drawRect(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                fillPaint
            )
        }
        if (hasStroke()) {
            canvas.drawPath(strokePath, strokePaint)
        }
        canvas.restore()
    }

    override fun getOpacity(): Int {
        return if (alpha == 255) PixelFormat.OPAQUE else PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // nothing
    }

    /**
     * Set stroke색깔 할당
     *
     * @param colors 할당할 색깔
     */
    fun setBorderColor(colors: ColorStateList?) {
        // The equality check skips redundant redraws. A color change does not touch the geometry,
        // so the path is not rebuilt.
        if (borderColor != colors) {
            borderColor = colors
            strokePaint.color = colors?.getColorForState(state, 0) ?: Color.TRANSPARENT
            invalidateSelf()
        }
    }

    /**
     * Set stroke폭 할당
     *
     * @param width 할당할 stroke폭
     */
    fun setBorderWidth(width: Float) {
        // Width sets the stroke inset and stroke radii, so the paths must be rebuilt.
        if (strokePaint.strokeWidth != width) {
            strokePaint.strokeWidth = width
            markPathDirty()
        }
    }

    /**
     * Set 우하단의 radius 할당(px 기준)
     *
     * @param radius 모서리 radius
     */
    fun setBottomRightRadius(radius: Float) {
        if (bottomRightRadius != radius) {
            bottomRightRadius = radius
            markPathDirty()
        }
    }

    /**
     * Set 좌하단의 radius 할당(px 기준)
     *
     * @param radius 모서리 radius
     */
    fun setBottomLeftRadius(radius: Float) {
        if (bottomLeftRadius != radius) {
            bottomLeftRadius = radius
            markPathDirty()
        }
    }

    /**
     * 모든 모서리의 radius 할당(px 기준).
     *
     * @param radius radius
     */
    fun setRadius(radius: Float) {
        // Each corner setter marks the paths dirty only if its own value changed.
        setTopLeftRadius(radius)
        setTopRightRadius(radius)
        setBottomRightRadius(radius)
        setBottomLeftRadius(radius)
    }

    override fun onBoundsChange(newBounds: Rect) {
        super.onBoundsChange(newBounds)
        // Rebuilt immediately, so the next draw uses the new bounds even when no setter has run.
        rebuildPath(newBounds)
    }

    override fun onStateChange(stateSet: IntArray): Boolean {
        val superResult = super.onStateChange(stateSet)
        // Colors are resolved again against the new state. The method returns whatever the base
        // class reports.
        updateColors(borderColor, fillColor)
        return superResult
    }

    /**
     * background ColorStateList 할당
     */
    fun setFillColorList(colors: ColorStateList?) {
        if (fillColor != colors) {
            fillColor = colors
            fillPaint.color = colors?.getColorForState(state, 0) ?: Color.TRANSPARENT
            invalidateSelf()
        }
    }

    /**
     * background색깔 결정
     *
     * @param color
     */

    fun setFillColor(color: Int) {
        // Wraps a single color in a ColorStateList so it goes through the same state handling as
        // setFillColorList.
        this.setFillColorList(ColorStateList.valueOf(color))
    }

    /**
     * Set 우상단의 radius 할당(px 기준)
     *
     * @param radius 모서리 radius
     */
    fun setTopRightRadius(radius: Float) {
        if (topRightRadius != radius) {
            topRightRadius = radius
            markPathDirty()
        }
    }

    /**
     * Set 좌상단의 radius 할당(px 기준)
     *
     * @param radius 모서리 radius
     */
    fun setTopLeftRadius(radius: Float) {
        if (topLeftRadius != radius) {
            topLeftRadius = radius
            markPathDirty()
        }
    }
}

/*
 * Draws a soft drop shadow and a filled rounded body behind a FrameLayout's children; the body can
 * optionally be shaped as a speech bubble with a triangular pointer. Padding reserves room around
 * the content for the shadow and pointer, and is recalculated when shadow or pointer settings
 * change. Each dispatchDraw rebuilds the content path from the current padding and paints three
 * stacked shadow passes along it. It then fills the path with backgroundPaint and only then draws
 * the children on top. Setters change fields and call invalidate, so the next frame picks up the
 * new shape.
 */
package com.telvilia.mobile.commonui.widget.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.max

class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Chooses the side of the body from which the pointer's tip sticks out.
     */
    enum class PointerDirection {
        TOP, BOTTOM, LEFT, RIGHT
    }


    /**
     * Carries the four values that setShadowConfig passes on to setShadow. The alpha of color sets
     * how strong the shadow passes are.
     */
    data class ShadowConfig(val radius: Float, val dx: Float, val dy: Float, val color: Int)

    object ShadowPresets {
         /**
          * The parameter order differs from ShadowConfig: dx and dy come first here. Alpha from 0
          * to 1 maps to 0 to 255 on black, truncated, so 0.25 gives 63.
          */
         fun createConfig(
            dx: Float, dy: Float,
            radius: Float, alpha: Float
        ) = ShadowConfig(
            radius, dx, dy,
            Color.argb((alpha * 255).toInt(), 0, 0, 0)
        )
    }

    /**
     * With these defaults the padding is (12 + max(0, 4)).toInt() = 16 px on each side.
     */
    private var shadowRadius = 12f
    private var shadowDx = 0f
    private var shadowDy = 4f
    private var shadowColor = Color.parseColor("#20000000")
    private var cornerRadius = 12f

    private var hasPointer = false
    private var pointerDirection = PointerDirection.BOTTOM
    /**
     * Base width of the triangle along its edge. For LEFT and RIGHT this is the vertical span.
     */
    private var pointerWidth = 16f
    /**
     * How far the tip sticks out past the body edge. updatePadding also uses it as the extra
     * padding on the pointer side.
     */
    private var pointerHeight = 8f
    /**
     * Added to both centre coordinates, but each direction reads only one of them. It therefore
     * only slides the pointer along its own edge.
     */
    private var pointerOffset= 0f

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        isDither = true
        isFilterBitmap = true
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        isAntiAlias = true
    }

    // 미리 생성할 Path들
    private val offsetPath = Path()
    private val contentPath = Path()
    private val offsetRect = RectF()    // dispatchDraw에서 재활용할 RectF
    private val contentRect = RectF()  // dispatchDraw에서 재활용할 RectF

    init {
        // Uses a software layer because shadows set with setShadowLayer on shapes are only
        // rendered in software on older Android versions.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val maxOffset = max(abs(shadowDx), abs(shadowDy))
        val totalPadding = (shadowRadius + maxOffset).toInt()
        setPadding(totalPadding, totalPadding, totalPadding, totalPadding)
    }

    private fun addPointer(path: Path, rect: RectF, isOffset: Boolean) {
        // Example: a body 0 to 200 wide with offset 0 and width 16 gives a base from 92 to 108 and
        // the tip at x 100.
        val cx = rect.centerX() + pointerOffset
        val cy = rect.centerY() + pointerOffset

        when (pointerDirection) {
            PointerDirection.TOP -> {
                val top = rect.top
                val tipY = top - pointerHeight
                val halfWidth = pointerWidth / 2f

                path.moveTo(cx - halfWidth, top)
                path.lineTo(cx, tipY)
                path.lineTo(cx + halfWidth, top)
                path.close()
            }

            PointerDirection.BOTTOM -> {
                val bottom = rect.bottom
                val tipY = bottom + pointerHeight
                val halfWidth = pointerWidth / 2f

                path.moveTo(cx - halfWidth, bottom)
                path.lineTo(cx, tipY)
                path.lineTo(cx + halfWidth, bottom)
                path.close()
            }

            PointerDirection.LEFT -> {
                val left = rect.left
                val tipX = left - pointerHeight
                val halfHeight = pointerWidth / 2f

                path.moveTo(left, cy - halfHeight)
                path.lineTo(tipX, cy)
                path.lineTo(left, cy + halfHeight)
                path.close()
            }

            PointerDirection.RIGHT -> {
                val right = rect.right
                val tipX = right + pointerHeight
                val halfHeight = pointerWidth / 2f

                path.moveTo(right, cy - halfHeight)
                path.lineTo(tipX, cy)
                path.lineTo(right, cy + halfHeight)
                path.close()
            }
        }
    }

    /**
     * Shrinks the body by pointerHeight on the pointer side so the tip lands on the original edge.
     * For BOTTOM with a rect bottom of 100 and height 8, the body ends at 92 and the tip at 100.
     * Body and triangle go into one path and are filled together.
     */
    private fun buildBubblePath(path: Path, rect: RectF, isOffset: Boolean) {
        path.reset()

        // 본체 사각형 계산
        val bodyRect = RectF(rect)
        when (pointerDirection) {
            PointerDirection.TOP -> bodyRect.top += pointerHeight
            PointerDirection.BOTTOM -> bodyRect.bottom -= pointerHeight
            PointerDirection.LEFT -> bodyRect.left += pointerHeight
            PointerDirection.RIGHT -> bodyRect.right -= pointerHeight
        }

        // 본체 그리기
        path.addRoundRect(bodyRect, cornerRadius, cornerRadius, Path.Direction.CW)

        // 포인터 추가
        addPointer(path, bodyRect, isOffset)
    }

    /**
     * Three passes run from widest to narrowest, each scaling radius, offset and alpha by i/3;
     * alpha is also halved and clamped to 1..50. With radius 12, dy 4 and base alpha 60, the
     * passes get radius 12, 8, 4, dy 4, about 2.67, about 1.33, and alpha 30, 20, 10.
     */
    private fun drawShadow(canvas: Canvas) {
        val saveCount = canvas.save()
        // restoreToCount in finally returns the canvas to its saved state even if a draw call
        // throws.
        try {
            shadowPaint.clearShadowLayer()

            val baseAlpha = Color.alpha(shadowColor)
            val layers = 3

            for (i in layers downTo 1) {
                val layerRadius = shadowRadius * (i.toFloat() / layers)
                val layerAlpha = (baseAlpha * (i.toFloat() / layers) * 0.5f).toInt()
                    .coerceIn(1, 50)

                val layerColor = Color.argb(
                    layerAlpha,
                    Color.red(shadowColor),
                    Color.green(shadowColor),
                    Color.blue(shadowColor)
                )

                val layerDx = shadowDx * (i.toFloat() / layers)
                val layerDy = shadowDy * (i.toFloat() / layers)

                shadowPaint.clearShadowLayer()
                // The paint colour is transparent, so the body fill is left to backgroundPaint and
                // this paint only adds the shadow.
                shadowPaint.color = Color.TRANSPARENT

                shadowPaint.setShadowLayer(
                    layerRadius,
                    layerDx, layerDy,
                    layerColor
                )

                shadowPaint.isAntiAlias = true
                shadowPaint.isDither = true
                shadowPaint.isFilterBitmap = true

                shadowPaint.pathEffect = null
                canvas.drawPath(contentPath, shadowPaint)
            }

            // Leaves the paint without a shadow layer once the passes are done.
            shadowPaint.clearShadowLayer()
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * With a pointer, its side gets basePadding + pointerHeight and the opposite side basePadding
     * + pointerHeight / 2. With defaults (base 16, height 8) and BOTTOM, padding is left 16, top
     * 20, right 16, bottom 24.
     */
    private fun updatePadding() {
        val maxOffset = max(abs(shadowDx), abs(shadowDy))
        val basePadding = (shadowRadius + maxOffset).toInt()

        if (hasPointer) {
            val extraPadding = pointerHeight.toInt()
            val pointerOffsetPadding = (pointerHeight / 2).toInt()

            when (pointerDirection) {
                PointerDirection.TOP -> setPadding(
                    basePadding,
                    basePadding + extraPadding,
                    basePadding,
                    basePadding + pointerOffsetPadding
                )

                PointerDirection.BOTTOM -> setPadding(
                    basePadding,
                    basePadding + pointerOffsetPadding,
                    basePadding,
                    basePadding + extraPadding
                )

                PointerDirection.LEFT -> setPadding(
                    basePadding + extraPadding,
                    basePadding,
                    basePadding + pointerOffsetPadding,
                    basePadding
                )

                PointerDirection.RIGHT -> setPadding(
                    basePadding + pointerOffsetPadding,
                    basePadding,
                    basePadding + extraPadding,
                    basePadding
                )
            }
        } else {
            setPadding(basePadding, basePadding, basePadding, basePadding)
        }
    }

    fun setShadowConfig(config: ShadowConfig) {
        setShadow(
            radius = config.radius,
            dx = config.dx,
            dy = config.dy,
            color = config.color
        )
    }

    /**
     * Padding here is always even on all sides, without the pointer share that updatePadding adds.
     * Calling setShadow after setPointer therefore drops the pointer padding until setPointer runs
     * again.
     */
    fun setShadow(radius: Float, dx: Float, dy: Float, color: Int) {
        shadowRadius = radius
        shadowDx = dx
        shadowDy = dy
        shadowColor = color

        val maxOffset = max(abs(shadowDx), abs(shadowDy))
        val totalPadding = (shadowRadius + maxOffset).toInt()
        setPadding(totalPadding, totalPadding, totalPadding, totalPadding)
        invalidate()
    }

    fun setCornerRadius(radius: Float) {
        // Only redraws, since padding does not depend on the corner radius.
        cornerRadius = radius
        invalidate()
    }

    fun setPointer(hasPointer: Boolean,
                   direction: PointerDirection,
                   width: Float = 16f,
                   height: Float = 8f,
                   offset: Float = 0f) {
        this.hasPointer = hasPointer
        this.pointerDirection = direction
        this.pointerWidth = width
        this.pointerHeight = height
        this.pointerOffset = offset
        // Padding is updated before invalidate, so the next draw builds paths from the new content
        // area. With hasPointer false, the pointer values are kept but the padding goes back to
        // even.
        updatePadding()
        invalidate()
    }

    /**
     * Recolours only the body fill. super is not called, so the view's own background is left
     * untouched.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // offsetRect 재설정
        offsetRect.apply {
            left = paddingLeft.toFloat() + shadowDx
            top = paddingTop.toFloat() + shadowDy
            right = width.toFloat() - paddingRight.toFloat() + shadowDx
            bottom = height.toFloat() - paddingBottom.toFloat() + shadowDy
        }

        // contentRect 재설정
        contentRect.apply {
            // The padded area becomes the body; the shadow passes and the fill both use the path
            // built from it.
            left = paddingLeft.toFloat()
            top = paddingTop.toFloat()
            right = width.toFloat() - paddingRight.toFloat()
            bottom = height.toFloat() - paddingBottom.toFloat()
        }

        // Path 재사용
        offsetPath.reset()
        if (hasPointer) {
            buildBubblePath(offsetPath, offsetRect, true)
        } else {
            offsetPath.addRoundRect(offsetRect, cornerRadius, cornerRadius, Path.Direction.CW)
        }

        contentPath.reset()
        // With a pointer, the path holds both body and triangle; without one, it is a plain
        // rounded rectangle.
        if (hasPointer) {
            buildBubblePath(contentPath, contentRect, false)
        } else {
            contentPath.addRoundRect(contentRect, cornerRadius, cornerRadius, Path.Direction.CW)
        }

        // 그림자 그리기
        drawShadow(canvas)

        // 배경 그리기
        canvas.drawPath(contentPath, backgroundPaint)

        // Children are drawn last so they sit on top of the shadow and the fill.
        super.dispatchDraw(canvas)
    }
}

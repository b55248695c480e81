/*
 * Shows an image clipped to a rounded rectangle with its own radius per corner, and can stroke a
 * border just inside that outline. The setters only store values and call invalidate. onLayout
 * turns those values into the clip and border paths, clamping each radius to half the shorter
 * side, and onDraw replays the paths. The border color is a ColorStateList resolved against the
 * drawable state into the paint, so a null or transparent color turns the border off just as a
 * zero width does.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.image

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatImageView

internal class ClipPathRoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Only right and bottom are ever set, so the outline always starts at the view's own top-left
     * corner.
     */
    private val bounds = RectF()
    private val clipPath = Path()
    private val borderPath = Path()
    private val borderRect = RectF()
    private val borderPaint = Paint().apply {
        isAntiAlias = true

        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    var borderWidth: Float
        get() = borderPaint.strokeWidth
        set(width) {
            if (borderPaint.strokeWidth != width) {
                borderPaint.strokeWidth = width
                invalidate()
            }
        }

    private val hasBorder: Boolean
        get() = borderWidth > 0 && borderPaint.color != Color.TRANSPARENT

    private val hasRadius: Boolean
        get() = topStartRadius > 0 || topEndRadius > 0 || bottomEndRadius > 0 || bottomStartRadius > 0

    /**
     * Holds eight values as x,y pairs. Path.addRoundRect reads the pairs as top-left, top-right,
     * bottom-right and bottom-left, and onLayout copies each corner's radius into both slots of
     * its pair.
     */
    private val radii = floatArrayOf(
        0f, 0f, // top start
        0f, 0f, // top end
        0f, 0f, // bottom end
        0f, 0f, // bottom start
    )

    private val borderRadii = floatArrayOf(
        0f, 0f, // top start
        0f, 0f, // top end
        0f, 0f, // bottom end
        0f, 0f, // bottom start
    )

    var topStartRadius = 0f
        set(radius) {
            if (field != radius) {
                field = radius
                invalidate()
            }
        }

    var topEndRadius = 0f
        set(radius) {
            if (field != radius) {
                field = radius
                invalidate()
            }
        }

    var bottomEndRadius = 0f
        set(radius) {
            if (field != radius) {
                field = radius
                invalidate()
            }
        }

    var bottomStartRadius = 0f
        set(radius) {
            if (field != radius) {
                field = radius
                invalidate()
            }
        }

    var borderColor: ColorStateList? = null
        set(color) {
            if (field != color) {
                field = color
                updateBorderColor(color)
            }
        }

    fun setBorderColorInt(@ColorInt color: Int) {
        borderColor = ColorStateList.valueOf(color)
    }

    /**
     * Picks the color for the current drawable state. It falls back to transparent when the list
     * is null or has no match, which makes hasBorder false.
     */
    private fun updateBorderColor(color: ColorStateList?) {
        borderPaint.color = color?.getColorForState(drawableState, Color.TRANSPARENT) ?: Color.TRANSPARENT
        invalidate()
    }

    fun setCornerRadius(@Px radius: Float) {
        topStartRadius = radius
        topEndRadius = radius
        bottomEndRadius = radius
        bottomStartRadius = radius

        invalidate()
    }

    /**
     * Re-resolves the border color on every state change, for example when the view is pressed, so
     * a state-dependent border follows the state.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()

        updateBorderColor(borderColor)
    }

    /**
     * The clip is set before super.onDraw so the image is cut to the rounded outline. The border
     * is drawn afterwards, on top of the image and still under the same clip.
     */
    override fun onDraw(canvas: Canvas) {
        if (hasRadius) {
            canvas.clipPath(clipPath)
        }

        super.onDraw(canvas)

        if (hasBorder) {
            canvas.drawPath(borderPath, borderPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Half the shorter side caps every corner. For example, a 100 by 60 view gives 30, so a
        // requested 50 becomes 30, and a pill shape is the roundest result possible.
        val radius = measuredWidth.coerceAtMost(measuredHeight) / 2f

        if (hasRadius || hasBorder) {
            val adjustedTopStartRadius = topStartRadius.coerceAtMost(radius)
            val adjustedTopEndRadius = topEndRadius.coerceAtMost(radius)
            val adjustedBottomEndRadius = bottomEndRadius.coerceAtMost(radius)
            val adjustedBottomStartRadius = bottomStartRadius.coerceAtMost(radius)

            radii[0] = adjustedTopStartRadius
            radii[1] = adjustedTopStartRadius // top start

            radii[2] = adjustedTopEndRadius
            radii[3] = adjustedTopEndRadius // top end

            radii[4] = adjustedBottomEndRadius
            radii[5] = adjustedBottomEndRadius // bottom end

            radii[6] = adjustedBottomStartRadius
            radii[7] = adjustedBottomStartRadius // bottom start

            bounds.right = measuredWidth.toFloat()
            bounds.bottom = measuredHeight.toFloat()
            clipPath.reset()
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW)

            if (hasBorder) {
                borderPath.reset()

                // Half the stroke lies on each side of the path, so insetting by half the width
                // keeps the whole stroke inside the clip. A 4 px border moves the edges and every
                // radius in by 2.
                val offset = borderWidth / 2f
                borderRect.left = bounds.left + offset
                borderRect.top = bounds.top + offset
                borderRect.right = bounds.right - offset
                borderRect.bottom = bounds.bottom - offset

                for (i in 0..7) {
                    borderRadii[i] = radii[i] - offset
                }

                borderPath.addRoundRect(borderRect, borderRadii, Path.Direction.CW)
            }
        }
    }

}

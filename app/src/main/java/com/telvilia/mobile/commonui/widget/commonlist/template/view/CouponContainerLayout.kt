/*
 * Draws a coupon shape behind its children in layers, each painting over the one before. First
 * comes a grey stroked body with rounded left corners, then a red strip along the right
 * notchInset, then a white fill over the body, and last a white circle on the right edge at
 * mid-height that cuts a notch into the strip. Rects and paths are fields that each draw resets
 * and reuses, and all sizes are fixed in pixels at construction.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class CouponContainerLayout(context: Context) : FrameLayout(context) {

    private val accentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val innerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val notchPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val rightRect = RectF()
    private val bodyRect = RectF()
    private val innerRect = RectF()

    private val innerPath = Path()
    private val borderPath = Path()
    private val notchPath = Path()
    private val rightPath = Path()

    private val cornerRadius = dpToPxRounded(context, 4).toFloat()
    private val notchInset = dpToPxRounded(context, 10).toFloat()
    private val borderWidth = dpToPxRounded(context, 2).toFloat()
    private val innerInset = dpToPxRounded(context, 1).toFloat()
    private val notchRadius = dpToPxRounded(context, 6).toFloat()

    /**
     * Radii go in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only the
     * strip's right corners are rounded.
     */
    private val rightRadii = floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)

    /**
     * Only the left corners are rounded, because the right side meets the accent strip.
     */
    private val innerRadii = floatArrayOf(
        cornerRadius, cornerRadius,
        0f, 0f,
        0f, 0f,
        cornerRadius, cornerRadius
    )

    private val borderRadii = floatArrayOf(
        cornerRadius, cornerRadius,
        0f, 0f,
        0f, 0f,
        cornerRadius, cornerRadius
    )

    init {
        // A FrameLayout skips onDraw by default, and without this call none of the shape would
        // appear.
        setWillNotDraw(false)

        accentPaint.apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.rds_red_400)
        }

        borderPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = Color.parseColor("#D9D9D9")
        }

        innerPaint.apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.rds_white)
        }

        notchPaint.apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.rds_white)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Null children are dropped instead of being passed to FrameLayout.
        if (child == null) return
        super.addView(child, index, params)
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 0f) return

        val notchY = h / 2f
        val mainWidth = w - notchInset

        // A stroke is centred on its path, so a half-width inset keeps it inside the view on the
        // top, left and bottom. The right edge goes to mainWidth + borderWidth, which lies under
        // the strip drawn next. For example, with w 200, notchInset 30 and borderWidth 6, the body
        // runs 3..176 and the strip starts at 170.
        val b = borderWidth / 2f
        bodyRect.set(b, b, mainWidth + borderWidth, h - b)
        borderPath.reset()
        borderPath.addRoundRect(bodyRect, borderRadii, Path.Direction.CW)
        canvas.drawPath(borderPath, borderPaint)

        rightRect.set(mainWidth, 0f, w, h)
        rightPath.reset()
        rightPath.addRoundRect(rightRect, rightRadii, Path.Direction.CW)
        canvas.drawPath(rightPath, accentPaint)

        // innerInset is smaller than borderWidth, so this fill covers the inner part of the stroke
        // and leaves only an outer grey rim. With a 2dp stroke and a 1dp inset, 1dp of grey shows.
        innerRect.set(innerInset, innerInset, mainWidth, h - innerInset)
        innerPath.reset()
        innerPath.addRoundRect(innerRect, innerRadii, Path.Direction.CW)
        canvas.drawPath(innerPath, innerPaint)

        notchPath.reset()
        // The circle is centred exactly on the right edge, so the part past w lies outside the
        // view's bounds and a half-disc bites into the strip.
        notchPath.addCircle(w, notchY, notchRadius, Path.Direction.CW)
        canvas.drawPath(notchPath, notchPaint)

        super.onDraw(canvas)
    }
}

/*
 * Draws layout guide lines and boxes over a dialog so that spacing can be checked by eye.
 * drawGuides does nothing unless debugEnabled is set and a canvas is given. Every line spans the
 * full measured width or height of headerView, and dp values are converted through headerView, so
 * headerView must be assigned before drawing. Button guides depend on the optional top, bottom and
 * section views. Section guides are drawn only when that view is a DialogButtonSection, and they
 * use its orientation and visible buttons. One Paint is created lazily and shared by all draws,
 * with its color replaced on each request.
 */
package com.telvilia.mobile.design.dialog.v2.view.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.telvilia.mobile.design.dialog.v2.view.DialogButtonSection
import com.telvilia.mobile.design.util.extension.dp
import com.telvilia.mobile.design.util.extension.isEffectivelyVisible

internal class DialogLayoutDebugger {
    private var debugEnabled = false
    private lateinit var headerView: View
    private var debugPaint: Paint? = null

    private var topButtonView: View? = null

    private var bottomButtonView: View? = null

    /** 버튼 섹션 영역 */
    private var buttonSectionView: View? = null

    fun drawGuides(canvas: Canvas?) {
        if (!debugEnabled) {
            return
        }

        if (canvas == null) {
            return
        }

        // Blue guides mark a 24dp inset from the start, top and end edges.
        drawVerticalLine(canvas, Color.BLUE, x1 = headerView.dp(24).toFloat())
        drawHorizontalLine(canvas, Color.BLUE, y1 = headerView.dp(24).toFloat())
        drawVerticalLine(
            canvas,
            Color.BLUE,
            x1 = (headerView.measuredWidth - headerView.dp(24)).toFloat(),
        )

        topButtonView?.let {
            if (it.isEffectivelyVisible) {
                drawHorizontalLine(canvas, Color.RED, y1 = it.bottom.toFloat())
            }
        }

        bottomButtonView?.let {
            if (it.isEffectivelyVisible) {
                drawHorizontalLine(canvas, Color.YELLOW, y1 = it.top.toFloat())
            }
        }

        // 네모네모 설명용
        buttonSectionView?.let {
            if (it !is DialogButtonSection) {
                return@let
            }
            drawVerticalLine(
                canvas,
                Color.CYAN,
                x1 = (headerView.measuredWidth - headerView.dp(8)).toFloat(),
            )
            if (it.isVertical) {
                // Vertical stack: each box is 36dp tall, the first starts 8dp below the section
                // top, and each next box starts 16dp after the previous one. At 1x density with
                // the section top at 400, that gives 408–444, then 460–496.
                var y = (it.top + headerView.dp(8)).toFloat()
                it.visibleButtons.forEach { button ->
                    var y1 = y + headerView.dp(36)
                    drawBox(
                        canvas, Color.CYAN, 0.4f,
                        left = button.left.toFloat(),
                        right = (headerView.measuredWidth - headerView.dp(8)).toFloat(),
                        top = y,
                        bottom = y1
                    )
                    y = y1 + headerView.dp(16)
                }

                drawHorizontalLine(canvas, Color.BLUE, y1 = it.top.toFloat())

                y = (it.top + headerView.dp(8)).toFloat()
                var y1 = (headerView.measuredHeight - headerView.dp(8)).toFloat()
                drawHorizontalLine(canvas, Color.RED, y1 = y)
                drawHorizontalLine(canvas, Color.RED, y1 = y1)
            } else {
                it.visibleButtons.forEach { button ->
                    var y = it.top + button.top.toFloat() + headerView.dp(8)
                    var y1 = (it.bottom - headerView.dp(8)).toFloat()
                    drawBox(
                        canvas, Color.CYAN, 0.4f,
                        left = (button.left + headerView.dp(4)).toFloat(),
                        right = (button.right - headerView.dp(4)).toFloat(),
                        top = y,
                        bottom = y1
                    )
                }

                drawHorizontalLine(canvas, Color.MAGENTA, y1 = it.top.toFloat())

                val buttonHeight = headerView.dp(52)
                val buttonMargin = headerView.dp(8)
                val y = (headerView.measuredHeight - (buttonHeight - buttonMargin)).toFloat()
                val y1 = (headerView.measuredHeight - buttonMargin).toFloat()
                drawHorizontalLine(canvas, Color.RED, y1 = y)
                drawHorizontalLine(canvas, Color.RED, y1 = y1)

                drawHorizontalLine(canvas, Color.BLUE, y1 = (y - headerView.dp(8)).toFloat())
            }
        }
    }

    private fun drawBox(
        canvas: Canvas,
        color: Int,
        alpha: Float,
        left: Float,
        right: Float,
        top: Float,
        bottom: Float
    ) = canvas.drawRect(left, top, right, bottom, obtainPaint(color, alpha))

    private fun drawHorizontalLine(
        canvas: Canvas,
        color: Int,
        y1: Float = headerView.measuredHeight.toFloat(),
        y2: Float = y1,
    ) {
        // Horizontal guide across the whole header width. y defaults to the header's bottom edge.
        drawLine(canvas, color, 0f, headerView.measuredWidth.toFloat(), y1, y2)
    }

    private fun drawVerticalLine(
        canvas: Canvas,
        color: Int,
        x1: Float,
        x2: Float = x1,
    ) {
        drawLine(canvas, color, x1, x2, 0f, headerView.measuredHeight.toFloat())
    }

    private fun drawLine(
        canvas: Canvas,
        color: Int,
        x1: Float,
        x2: Float,
        y1: Float,
        y2: Float,
    ) {
        // The helper takes both x values before both y values, so they are reordered here into the
        // point order Canvas expects.
        canvas.drawLine(
            x1, y1, x2, y2,
            obtainPaint(color)
        )
    }

    private fun obtainPaint(color: Int, alpha: Float = 1f): Paint {
        // Created on first use because the 1dp stroke width needs headerView for the dp
        // conversion.
        if (debugPaint == null) {
            debugPaint = Paint().apply {
                strokeWidth = headerView.dp(1).toFloat()
                style = Paint.Style.FILL
                isAntiAlias = true
            }
        }

        val paint = debugPaint!!
        paint.color = color
        this.headerView.alpha = alpha
        return paint
    }
}

/*
 * Draws a text run as a filled or outlined, optionally rounded box with the text inside. The
 * constructor converts sizes to pixels once. getSize measures the text, adds padding and margin,
 * stores the result in width and may enlarge the font metrics. draw builds the box from that
 * stored width, so getSize must run first. The layout uses horizontalPadding and verticalPadding
 * when neither padding nor margin is given, and the offsets otherwise.
 */
package com.telvilia.mobile.platform.member.dto.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.Paint.Style
import android.graphics.RectF
import android.text.style.ReplacementSpan

import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.withConversion
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.util.ViewUtil

class BorderStyleSpan(
        context: Context?,
        private val backgroundColor: String?,
        private var borderWidth: Int,
        private var borderRadius: Int,
        private var horizontalPadding: Int,
        private var verticalPadding: Int,
        private var textColor: String?,
        private var filled: Boolean,
        private var padding: Offset?,
        private var margin: Offset?
) : ReplacementSpan() {

    /**
     * Set by getSize and read by draw; it stays 0 until getSize runs.
     */
    private var width: Int = 0

    /**
     * Pixels that expandFontMetrics adds above and below the font metrics.
     */
    private val fontMetricsPadding = 1 + 1

    /**
     * Pixel copies of padding and margin. Each is null exactly when its constructor argument is
     * null, so draw's null checks agree with getSize's.
     */
    private var scaledPadding: Offset? = null
    private var scaledMargin: Offset? = null

    init {
        // A null context falls back to Member.application2.
        val safeContext = context ?: Member.application2
        borderWidth = withConversion(safeContext) { toPixels(borderWidth) }
        borderRadius = withConversion(safeContext) { toPixels(borderRadius) }
        horizontalPadding = withConversion(safeContext) { toPixels(horizontalPadding) }
        verticalPadding = withConversion(safeContext) { toPixels(verticalPadding) }

        padding?.let {
            scaledPadding = Offset(
                    left = Dp.toPixels(it.left, safeContext),
                    right = Dp.toPixels(it.right, safeContext),
                    top = Dp.toPixels(it.top, safeContext),
                    bottom = Dp.toPixels(it.bottom, safeContext)
            )
        }
        margin?.let {
            scaledMargin = Offset(
                    left = Dp.toPixels(it.left, safeContext),
                    right = Dp.toPixels(it.right, safeContext),
                    top = Dp.toPixels(it.top, safeContext),
                    bottom = Dp.toPixels(it.bottom, safeContext)
            )
        }
    }


    /**
     * Fills fmi from paint and widens it by 2 px on both sides, but only while top and bottom are
     * both 0; for example, top -30 and bottom 8 become -32 and 10. Metrics that are already set
     * are left alone.
     */
    private fun expandFontMetrics(fmi: FontMetricsInt?, paint: Paint) {
        fmi?.let {
            if (it.top == 0 && it.bottom == 0) {
                paint.getFontMetricsInt(it)
                it.top -= fontMetricsPadding
                it.bottom += fontMetricsPadding
                it.ascent -= fontMetricsPadding
                it.descent += fontMetricsPadding
            }
        }
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // With a null backgroundColor nothing is drawn, the text included.
        if (backgroundColor != null) {
            val originalTextColor = paint.color

            paint.color = ViewUtil.parseColor(backgroundColor)
            if (filled) {
                paint.style = Style.FILL
            } else {
                paint.style = Style.STROKE
                paint.strokeWidth = borderWidth.toFloat()
            }
            paint.isAntiAlias = true

            // Without offsets, the box spans width horizontally and runs from ascent minus 2 *
            // verticalPadding down to descent around baseline y. With offsets, it is inset by the
            // left and right padding and extends paddingTop above top and paddingBottom below
            // bottom.
            val backgroundRect = scaledPadding.let { paddingObject ->
                if (paddingObject == null && scaledMargin == null) {
                    RectF(x, y + paint.ascent() - 2 * verticalPadding, x + width, y + paint.descent())
                } else {
                    val left = paddingObject?.left ?: 0
                    val right = paddingObject?.right ?: 0
                    val paddingTop = paddingObject?.top ?: 0
                    val paddingBottom = paddingObject?.bottom ?: 0
                    RectF(x + left, (top - paddingTop).toFloat(), x + width - right, (bottom + paddingBottom).toFloat())
                }
            }
            // vertical shift that centers the background between top and bottom
            val centerOffset = (top + bottom) / 2 - (backgroundRect.bottom + backgroundRect.top) / 2.0f
            backgroundRect.run {
                offset(0.0f, centerOffset)
                // An outline is shrunk by borderWidth on every side.
                if (!filled) {
                    this.top += borderWidth
                    this.bottom -= borderWidth
                    this.left += borderWidth
                    this.right -= borderWidth
                }
            }
            if (borderRadius <= 0) {
                canvas.drawRect(backgroundRect, paint)
            } else {
                canvas.drawRoundRect(backgroundRect, borderRadius.toFloat(), borderRadius.toFloat(), paint)
            }

            // The text uses textColor when it parses, and otherwise the paint's color from before
            // the box was drawn.
            paint.color = textColor?.run {
                ViewUtil.parseColorOrDefault(this, originalTextColor)
            } ?: originalTextColor
            paint.style = Style.FILL
            if (!filled) {
                paint.strokeWidth = borderWidth.toFloat()
            }
            scaledPadding.let { paddingObject ->
                if (paddingObject == null && scaledMargin == null) {
                    canvas.drawText(text, start, end, x + horizontalPadding, y - verticalPadding + centerOffset, paint)
                } else {
                    val left = paddingObject?.left ?: 0
                    // The baseline centres the ascent-to-descent box at (bottom - top) / 2; for
                    // example, ascent -30, descent 10 and bottom - top 60 give 30 + (20 - 10) =
                    // 40.
                    canvas.drawText(text, start, end, x + left + (scaledMargin?.left ?: 0), (bottom - top) / 2.0f + ((paint.descent() - paint.ascent()) / 2 - paint.descent()), paint)
                }
            }
        }
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: FontMetricsInt?): Int {
        if (padding == null && margin == null) {
            // For example, 50 px of text with horizontalPadding 6 gives 62; the font metrics stay
            // untouched in this branch.
            width = (paint.measureText(text, start, end) + horizontalPadding * 2).toInt()
        } else {
            width = paint.measureText(text.subSequence(start, end).toString()).toInt()

            expandFontMetrics(fmi, paint)

            scaledPadding?.let {
                width += it.left + it.right
            }
            scaledMargin?.let {
                width += it.left + it.right
            }
        }
        return width
    }
}

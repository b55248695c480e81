/*
 * Draws text as a replacement span inside a rectangle that can be filled or stroked and can have
 * rounded corners. Sizes are converted to pixels once, at construction. getSize measures the span
 * and stores measuredWidth, and draw later reads that value, so draw relies on a preceding getSize
 * call. If either a padding or a margin Offset is given, both methods use an offset-based layout.
 * Otherwise they use the older symmetric paddingHorizontal and paddingVertical layout.
 */
package com.telvilia.mobile.commonui.widget.spannable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.telvilia.mobile.platform.member.dto.ui.Offset
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.ConversionContext
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.withConversion

/**
 * When context is null, the application context from ModuleManager is used for every conversion.
 * The integer size arguments are reassigned to their converted pixel values in init.
 */
class BorderStyleSpan(
    context: Context?,
    private val color: String?,
    private var strokeWidth: Int,
    private var cornerRadius: Int,
    private var paddingHorizontal: Int,
    private var paddingVertical: Int,
    private var fillColor: String?,
    private var fill: Boolean,
    private var paddingDp: Offset?,
    private var marginDp: Offset?
) : ReplacementSpan() {

    /**
     * Written by getSize and read by draw to set the rectangle's width. It is 0 until the span has
     * been measured.
     */
    private var measuredWidth: Int = 0
    private val fontMetricsPadding: Int
    /**
     * Pixel versions of paddingDp and marginDp. When both stay null, getSize and draw take the
     * legacy symmetric-padding branch.
     */
    private var padding: Offset? = null
    private var margin: Offset? = null

    init {
        fontMetricsPadding = 2
        val app: Context = context ?: ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT) as Context
        strokeWidth = withConversion(app) { convertStrokeWidth(this) }
        cornerRadius = withConversion(app) { convertCornerRadius(this) }
        paddingHorizontal = withConversion(app) { convertPaddingHorizontal(this) }
        paddingVertical = withConversion(app) { convertPaddingVertical(this) }
        val dpPadding = this.paddingDp
        if (dpPadding != null) {
            padding = Offset(
                Dp.toPixels(dpPadding.left, app),
                Dp.toPixels(dpPadding.right, app),
                Dp.toPixels(dpPadding.top, app),
                Dp.toPixels(dpPadding.bottom, app)
            )
        }
        val dpMargin = this.marginDp
        if (dpMargin != null) {
            margin = Offset(
                Dp.toPixels(dpMargin.left, app),
                Dp.toPixels(dpMargin.right, app),
                Dp.toPixels(dpMargin.top, app),
                Dp.toPixels(dpMargin.bottom, app)
            )
        }
    }

    private fun convertStrokeWidth(ctx: ConversionContext): Int = with(ctx) { strokeWidth.px() }

    private fun convertCornerRadius(ctx: ConversionContext): Int = with(ctx) { cornerRadius.px() }

    private fun convertPaddingHorizontal(ctx: ConversionContext): Int = with(ctx) { paddingHorizontal.px() }

    private fun convertPaddingVertical(ctx: ConversionContext): Int = with(ctx) { paddingVertical.px() }

    /**
     * Grows the line metrics by fontMetricsPadding on each side, but only when the framework
     * passes metrics whose top and bottom are both still 0. Metrics already filled in by other
     * content on the line are left alone.
     */
    private fun expandFontMetrics(fmi: Paint.FontMetricsInt?, paint: Paint) {
        if (fmi != null && fmi.top == 0 && fmi.bottom == 0) {
            paint.getFontMetricsInt(fmi)
            fmi.top -= fontMetricsPadding
            fmi.bottom += fontMetricsPadding
            fmi.ascent -= fontMetricsPadding
            fmi.descent += fontMetricsPadding
        }
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        var originalColor: Int
        // Nothing is drawn, not even the text, unless a border color is set.
        if (color != null) {
            originalColor = paint.color
            paint.color = WidgetUtil.parseColor(color)
            if (this.fill) {
                paint.style = Paint.Style.FILL
            } else {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = strokeWidth.toFloat()
            }
            paint.isAntiAlias = true
            val rectF: RectF
            if (padding == null && margin == null) {
                // Legacy box: it runs from the baseline plus ascent, raised by twice
                // paddingVertical, down to the baseline plus descent.
                val baseRectTop = y + paint.ascent() - (paddingVertical * 2)
                val baseRectBottom = y + paint.descent()
                val baseRect = RectF(x, baseRectTop, measuredWidth + x, baseRectBottom)
                rectF = baseRect
            } else {
                val offset = padding
                val paddingLeft = offset?.left ?: 0
                val paddingRight = offset?.right ?: 0
                val paddingTop = offset?.top ?: 0
                val paddingBottom = offset?.bottom ?: 0
                // Margins do not move the box. They only widen measuredWidth, so the right margin
                // sits inside x + measuredWidth - paddingRight.
                val rectLeft = x + paddingLeft
                val rectTopWithPadding = top - paddingTop
                val rectRightWithPadding = measuredWidth + x - paddingRight
                val rectBottomWithPadding = bottom + paddingBottom
                val rect = RectF(rectLeft, rectTopWithPadding.toFloat(), rectRightWithPadding, rectBottomWithPadding.toFloat())
                rectF = rect
            }
            // Shifts the box so that its centre matches the line's centre. For example, with top 0
            // and bottom 40 (centre 20), a box from 5 to 25 (centre 15) gets an offset of 5 and
            // becomes 10 to 30.
            val offsetValue = ((top + bottom) / 2 - (rectF.top + rectF.bottom) / 2f)
            val baseTop = rectF.top
            val baseBottom = rectF.bottom
            rectF.top = baseTop + offsetValue
            rectF.bottom = baseBottom + offsetValue
            // A stroke is centred on the rectangle's edge, so the box is inset by the full stroke
            // width on every side.
            if (this.fill.not()) {
                rectF.top += strokeWidth
                rectF.bottom -= strokeWidth
                rectF.left += strokeWidth
                rectF.right -= strokeWidth
            }
            if (this.cornerRadius <= 0) {
                canvas.drawRect(rectF, paint)
            } else {
                canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
            }
            // The text uses fillColor when it parses. Otherwise it keeps the paint's original
            // color.
            paint.color = fillColor?.let {
                WidgetUtil.parseColorOrDefault(it, originalColor)
            } ?: originalColor
            paint.style = Paint.Style.FILL
            if (this.fill.not()) {
                paint.strokeWidth = strokeWidth.toFloat()
            }
            if (padding == null && margin == null) {
                // Legacy text is drawn after the left padding, and its baseline is raised by
                // paddingVertical and then moved by the same centring offset as the box.
                canvas.drawText(text, start, end, x + paddingHorizontal, y - paddingVertical + offsetValue, paint)
            } else {
                val paddingLeft = padding?.left ?: 0
                val marginLeft = margin?.left ?: 0
                val textX = x + paddingLeft + marginLeft
                // Places the baseline so that the text is centred in a band of height bottom -
                // top, measured from 0 rather than from top. For example, with a height of 40,
                // ascent -30 and descent 10: 20 + (20 - 10) = 30.
                val textY = (bottom - top) / 2.0f + ((paint.descent() - paint.ascent()) / 2f - paint.descent())
                canvas.drawText(text, start, end, textX, textY, paint)
            }
        }
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Legacy width is the text width plus paddingHorizontal on both sides. For example, 50 px
        // of text with padding 4 gives 58. The font metrics are not changed in this branch.
        if (padding == null && margin == null) {
            measuredWidth = (paint.measureText(text, start, end) + (paddingHorizontal * 2)).toInt()
        } else {
            // Offset width is the text width plus the left and right padding and margin. The line
            // metrics may also be grown through expandFontMetrics.
            measuredWidth = paint.measureText(text.subSequence(start, end).toString()).toInt()
            expandFontMetrics(fm, paint)
            val offset = padding
            if (offset != null) {
                measuredWidth += offset.left + offset.right
            }
            val marginOffset = margin
            if (marginOffset != null) {
                measuredWidth += marginOffset.left + marginOffset.right
            }
        }
        return measuredWidth
    }
}

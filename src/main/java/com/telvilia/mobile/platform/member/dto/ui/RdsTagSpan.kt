/*
 * A ReplacementSpan that draws a Tag view in place of the span's text, with horizontal padding
 * around it. getSize measures and lays out the tag while it has no size, reserves its width plus
 * both paddings, and resizes the line's font metrics to the tag's height, centered on the paint's
 * font. draw then moves the canvas to the span's position and renders the tag. Setter changes made
 * after the first measurement do not trigger a new measure.
 */
package com.telvilia.mobile.platform.member.dto.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.style.ReplacementSpan
import android.view.View

import com.bumptech.glide.Glide
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.platform.member.log.MemberLoggerRequestListener
import com.telvilia.mobile.platform.member.util.SpannedUtil
import com.telvilia.mobile.rds.parts.Tag

// @Dimension(unit = DP) 값 사용하지 말기
class RdsTagSpan(
    private val context: Context,
    private val style: Tag.Style,
    private val tagText: CharSequence,
    private val startPadding: Int,
    private val endPadding: Int
) : ReplacementSpan() {
    // largest size that fits into the size bits of a MeasureSpec
    private val unspecifiedSize = 0x3FFFFFFF
    /**
     * Built on first access, whichever of the setters, makeBold, getSize or draw comes first.
     */
    private val tagView: Tag by lazy { createTag() }

    private var solidColor: String? = null
    private var borderColor: String? = null
    private var icon: ImageVO? = null
    private var textAttribute: TextAttributeVO? = null

    private fun createTag(): Tag =
        Tag.create(context, style).apply {
            setText(tagText)
        }

    fun makeBold() {
        tagView.setTypeface(null, Typeface.BOLD)
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.run {
            save()

            // The tag starts after startPadding at the line's top; endPadding only widens the
            // space reserved in getSize.
            translate(x + startPadding, top.toFloat())
            tagView.draw(this)

            restore()
        }
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: FontMetricsInt?): Int {
        // AT_MOST with the largest MeasureSpec size lets the tag take its own wrap-content size.
        if (tagView.measuredHeight == 0 || tagView.measuredWidth == 0) {
            tagView.measure(
                View.MeasureSpec.makeMeasureSpec(unspecifiedSize, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(unspecifiedSize, View.MeasureSpec.AT_MOST)
            )
            // Layout gives the tag bounds so draw renders at the measured size.
            tagView.layout(0, 0, tagView.measuredWidth, tagView.measuredHeight)
        }

        fm?.let { fontMetricsInt ->
            val viewHeight = tagView.measuredHeight
            val fontMetrics: FontMetricsInt = paint.fontMetricsInt
            // Midpoint of the font's top and bottom: top -20 and bottom 5 give 5 - 12 = -7, so a
            // 30px tag yields top -22 and descent 8.
            val centerY: Int = fontMetrics.bottom - (fontMetrics.bottom - fontMetrics.top) / 2
            val fontHeight: Int = viewHeight / 2
            fontMetricsInt.top = centerY - fontHeight
            fontMetricsInt.ascent = fontMetricsInt.top
            fontMetricsInt.descent = centerY + fontHeight
            fontMetricsInt.bottom = fontMetricsInt.descent
        }
        return startPadding + tagView.measuredWidth + endPadding
    }

    // region setter
    fun setSolidColor3(solidColor: String?) {
        this.solidColor = solidColor
        // A null color is stored but leaves the tag's current color unchanged.
        if (solidColor != null) {
            tagView.solidColor = ColorStateList.valueOf(parseColorOrDefault(solidColor))
        }
    }

    fun setBorderColor3(borderColor: String?) {
        this.borderColor = borderColor
        if (borderColor != null) {
            tagView.borderColor = ColorStateList.valueOf(parseColorOrDefault(borderColor))
        }
    }

    fun setStartIcon2(icon: ImageVO?) {
        this.icon = icon
        if (icon != null) {
            // submit().get() blocks the calling thread until the bitmap arrives; a null result
            // leaves the existing start icon.
            Glide.with(context)
                    .asBitmap()
                    .load(icon.url)
                    .listener(MemberLoggerRequestListener<Bitmap>(icon.url, context))
                    .submit().get()?.let {
                        tagView.startIcon = BitmapDrawable(context.resources, it)
                    }
        }
    }

    fun setTextAttribute(textAttribute: TextAttributeVO?) {
        this.textAttribute = textAttribute
        if (textAttribute != null) {
            // Replaces the text set in createTag with a styled string built from the attribute.
            tagView.setText(SpannedUtil.createSingleSpannableString(context, textAttribute))
        }
    }
    // endregion
}

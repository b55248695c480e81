/*
 * Renders a Tag view inline in text as a ReplacementSpan. One view is built lazily from the
 * constructor's context, style and text, and every setter and callback changes that same instance.
 * getSize measures and lays the view out while a measured dimension is zero, returns its width
 * plus both paddings, and rewrites the line metrics to center it on the font. draw paints it at
 * the span position, and setImage assigns the icon once the bitmap arrives.
 */
package com.telvilia.mobile.commonui.rds.span

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.style.ReplacementSpan
import android.view.View
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Tag

internal class RdsTagSpan(
    private val context: Context,
    private val style: Tag.Style,
    private val tagText: CharSequence,
    private val startPadding: Int = 0,
    private val endPadding: Int = 0
) : ReplacementSpan() {

    /**
     * Created on first access, whichever of getSize, draw or a setter comes first.
     */
    private val tagView: Tag by lazy { createTagView() }

    // Largest size a View.MeasureSpec can hold
    private val infiniteSize: Int = (1 shl 30) - 1

    /**
     * Last values passed to the setters, kept even when null; the view changes only for non-null
     * values.
     */
    private var image: ImageVO? = null
    private var textAttribute: TextAttributeVO? = null
    private var solidColor: String? = null
    private var borderColor: String? = null

    fun makeBold() {
        tagView.setTypeface(null, Typeface.BOLD)
    }

    /**
     * Translating by x plus startPadding and the line top places the tag; save and restore keep
     * that offset off anything drawn after the span. endPadding only reserves space through
     * getSize.
     */
    override fun draw(
        canvas: Canvas, text: CharSequence,
        start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        canvas.save()
        canvas.translate(x + startPadding, top.toFloat())
        tagView.draw(canvas)
        canvas.restore()
    }

    /**
     * A null colour is stored but leaves the tag's current border colour in place.
     */
    @Suppress("unused")
    fun setBorderColor2(borderColor: String?) {
        this.borderColor = borderColor

        borderColor?.let {
            tagView.borderColor = ColorStateList.valueOf(parseColorOrDefault(borderColor))
        }
    }

    @Suppress("unused")
    fun setSolidColor2(solidColor: String?) {
        this.solidColor = solidColor

        solidColor?.let {
            tagView.solidColor = ColorStateList.valueOf(parseColorOrDefault(solidColor))
        }
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        if (tagView.measuredHeight == 0 || tagView.measuredWidth == 0) {
            // AT_MOST with the largest spec size lets the tag take its natural size; layout then
            // fixes the bounds that draw uses.
            tagView.measure(
                View.MeasureSpec.makeMeasureSpec(infiniteSize, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(infiniteSize, View.MeasureSpec.AT_MOST)
            )

            tagView.layout(0, 0, tagView.measuredWidth, tagView.measuredHeight)
        }

        if (fmi != null) {
            // Centers the tag on the font box: with top -40, bottom 10 and a 30 px tag, fontHeight
            // is 10 - 25 = -15, so the line runs from -30 to 0.
            val tagHeightOffset: Int = tagView.measuredHeight / 2
            val fontMetrics = paint.fontMetricsInt
            val fontHeight = fontMetrics.bottom - (fontMetrics.bottom - fontMetrics.top) / 2
            fmi.top = fontHeight - tagHeightOffset
            fmi.ascent = fmi.top
            fmi.descent = fontHeight + tagHeightOffset
            fmi.bottom = fmi.descent
        }

        return startPadding + tagView.measuredWidth + endPadding
    }

    /**
     * A null image is stored but keeps any icon already set; a null bitmap from the download is
     * ignored.
     */
    fun setImage(image: ImageVO?) {
        this.image = image

        image?.let {
            ImageLoader.requesterFromContext(context)
                .load(image.url)
                .into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        if (bitmap == null) {
                            return
                        }

                        tagView.startIcon = BitmapDrawable(context.resources, bitmap)
                    }
                })
        }
    }

    fun setTextAttribute(textAttribute: TextAttributeVO?) {
        this.textAttribute = textAttribute

        textAttribute?.let {
            tagView.text = SpannedUtil.fromSingleAttribute(context, textAttribute)
        }
    }

    private fun createTagView(): Tag {
        val tag = Tag.create(context, style)
        tag.text = tagText
        // Font scaling follows FontScaleInfoProvider for the tag's own context.
        tag.fontScale = FontScaleInfoProvider.isFontScaleTarget(tag.context)

        return tag
    }

}

/*
 * Embeds an Image as an inline drawable in text. getSize reports the width and adjusts the line's
 * font metrics, and draw positions the drawable vertically with computeAlignedOffset. When the
 * drawable's callback fires, every registered TextWatcher receives an empty onTextChanged as a
 * signal that the span's content changed.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.text.style.DynamicDrawableSpan

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.toDrawable
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.toDensity

/**
 * 이미지 를 표현하는 span class
 *
 * @param alignment DynamicDrawableSpan constant
 * @param verticalOffset offset
 */
internal class RdsImageItemSpan(
        private val context: Context,
        item: Image,
        private val alignment: Int,
        private val verticalOffset: Int,
        private val width: Dp,
        private val height: Dp,
        loadListener: ((Drawable) -> Unit)?
) : DynamicDrawableSpan(), TextWatchable {

    private val drawable: Drawable = item.toDrawable(
            context,
            width,
            height
    ) { it ->
        loadListener?.invoke(it)

        // watchers is declared further down, so it is still null if this callback runs during
        // construction; the safe call keeps that case from failing.
        watchers?.forEach {
            it.onTextChanged(null, 0, 0, 0)
        }
    }

    override fun getDrawable(): Drawable {
        return drawable
    }

    /**
     * An explicit width or height in Dp wins when positive and is converted with the context's
     * density, then rounded; otherwise the drawable's bounds are used. The metrics are touched
     * only when layout passes a holder.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, mutableFontMetrics: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        val density = context.toDensity()

        mutableFontMetrics?.let {
            val h = if (height.compareToInt(0) > 0) {
                height.toPx(density).round()
            } else {
                bounds.bottom - bounds.top
            }

            adjustFontMetrics(it, paint, alignment, h, verticalOffset)
        }

        return if (width.compareToInt(0) > 0) {
            width.toPx(density).round()
        } else {
            bounds.right
        }
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // save and restore keep the translation from carrying over to text drawn after the span.
        canvas.save()

        val imageHeight = if (drawable.bounds.bottom > 0) drawable.bounds.bottom else -drawable.intrinsicHeight
        val translateY = computeAlignedOffset(top, bottom, y, imageHeight, alignment, verticalOffset)
        canvas.translate(x, translateY.toFloat())
        drawable.draw(canvas)

        canvas.restore()
    }

    private val watchers: MutableList<TextWatcher> = mutableListOf()
    override fun getWatchers(): MutableList<TextWatcher> = watchers
}

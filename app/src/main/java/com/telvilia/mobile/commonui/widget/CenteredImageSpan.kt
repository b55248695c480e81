/*
 * An ImageSpan that draws its drawable vertically centred between the line's top and bottom. It
 * reports the paint's own font metrics, so the image never changes the line height. The drawable
 * is looked up once and kept in a weak reference that both draw and getSize use.
 */
package com.telvilia.mobile.commonui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable, ALIGN_BOTTOM) {

    private var drawableRef: WeakReference<Drawable>? = null

    private fun cachedDrawable(): Drawable {
        return drawableRef?.get() ?: drawable.also {
            drawableRef = WeakReference(it)
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val cachedDrawable = cachedDrawable()
        canvas.save()

        // Integer midpoint of the line minus half the image, e.g. top 0, bottom 40,
        // intrinsicHeight 20 gives 20 - 10 = 10.
        val transY = (bottom + top) / 2 - cachedDrawable.intrinsicHeight / 2

        canvas.translate(x, transY.toFloat())
        cachedDrawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val cachedDrawable = cachedDrawable()

        val rect = cachedDrawable.bounds
        if (fm != null) {
            // Copying the text paint's metrics keeps the line as tall as plain text, so a taller
            // image spills over instead.
            fm.ascent = paint.fontMetricsInt.ascent
            fm.descent = paint.fontMetricsInt.descent

            fm.top = paint.fontMetricsInt.top
            fm.bottom = paint.fontMetricsInt.bottom
        }

        // The advance width comes from the drawable bounds, so bounds must be set before the span
        // is measured, or the width is 0.
        return rect.right
    }
}

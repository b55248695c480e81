/*
 * Draws an image span's drawable at a vertical offset chosen by the span's alignment, and reports
 * the drawable's bounds as the span's size and line metrics.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

private class DynamicImageSpan : DynamicDrawableSpan() {
  private lateinit var drawable: Drawable

  override fun draw(
    canvas: Canvas,
    text: CharSequence?,
    start: Int,
    end: Int,
    x: Float,
    top: Int,
    y: Int,
    bottom: Int,
    paint: Paint
  ) {
    canvas.save()
    var transY = bottom - drawable.bounds.bottom
    if (mVerticalAlignment == ALIGN_BASELINE) {
      transY -= paint.fontMetricsInt.descent
    } else if (mVerticalAlignment == ALIGN_CENTER) {
      // Centring places the drawable's middle at the line's middle. For example, top 0, bottom 40
      // and a height of 20 give an offset of 0 + 20 - 10 = 10.
      transY = top + (bottom - top) / 2 - drawable.bounds.height() / 2
    }

    canvas.translate(x, transY.toFloat())
    drawable.draw(canvas)
    canvas.restore()
  }

  override fun getDrawable(): Drawable {
    return drawable
  }

  override fun getSize(
    paint: Paint,
    text: CharSequence?,
    start: Int,
    end: Int,
    fm: Paint.FontMetricsInt?
  ): Int {
    val rect = drawable.bounds
    fm?.let {
      // The whole image height is put above the baseline with no descent, so the line grows to fit
      // it. The width returned is the bounds' right edge.
      it.ascent = -rect.bottom
      it.descent = 0
      it.top = it.ascent
      it.bottom = 0
    }
    return rect.right
  }
}

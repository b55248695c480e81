/*
 * Draws a rounded rectangle filled white, with a thin outline whose color runs as a horizontal
 * gradient between two hex colors. The rectangle and the outline shader are rebuilt in
 * onBoundsChange, so draw shows the shape only once bounds are set. Alpha and color filter are
 * applied to both paints alike.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.toFloatPixels

class DynamicGradientOutlineDrawable(
    private val context: Context,
    radius: Float = 20F,
    private val startHex: String = "#5C7BFF",
    private val endHex: String = "#B754FF"
): Drawable() {

    private val strokePaint  = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.2f.toFloatPixels(context)
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private var cornerRadius = radius.toFloatPixels(context)
    private val boundsRect = RectF()

    override fun draw(canvas: Canvas) {
        // The fill is drawn first so the outline stays on top of it.
        canvas.drawRoundRect(boundsRect, cornerRadius, cornerRadius, fillPaint)
        canvas.drawRoundRect(boundsRect, cornerRadius, cornerRadius, strokePaint )
    }
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        boundsRect.set(bounds)
        // A stroke is centered on its path, so insetting by half its width keeps the whole outline
        // inside the bounds; a 4px stroke insets 2px on each side.
        boundsRect.inset(strokePaint.strokeWidth / 2, strokePaint.strokeWidth / 2)

        // Both hex strings are parsed again on every bounds change.
        val colors = intArrayOf(WidgetUtil.parseColor(startHex), WidgetUtil.parseColor(endHex))
        strokePaint.shader =
            LinearGradient(
                0f, 0f, bounds.width().toFloat(), 0f,
                colors, null, Shader.TileMode.CLAMP
            )
    }
    override fun setAlpha(alpha: Int) {
        strokePaint.alpha = alpha
        fillPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        strokePaint.colorFilter = colorFilter
        fillPaint.colorFilter = colorFilter
    }
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}

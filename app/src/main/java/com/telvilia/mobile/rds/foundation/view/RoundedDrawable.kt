/*
 * Draws a bitmap through a BitmapShader on a fill paint, so the shape drawn, a rounded rect or an
 * oval, clips the image without a separate clip step. The shader's matrix maps the bitmap into
 * drawableRect and is rebuilt by updateShaderMatrix whenever the bounds, border width or scale
 * type change. Corner radius, oval mode and border color only alter the draw calls and just
 * invalidate. The border is a second, stroke-style paint drawn over the image on borderRect, and
 * the companion turns a Drawable into a Bitmap so it can be wrapped.
 */
package com.telvilia.mobile.rds.foundation.view

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlin.math.max

/**
 * Draws a bitmap clipped to a rounded rect (or an oval), with an optional border stroked inside
 * the bounds. CENTER_CROP keeps the bitmap's aspect ratio and crops it; any other scale type
 * stretches the bitmap over the bounds.
 */
class RoundedDrawable(bitmap: Bitmap) : Drawable() {

    private val bitmapWidth = bitmap.width
    private val bitmapHeight = bitmap.height
    private val bitmapRect = RectF(0f, 0f, bitmapWidth.toFloat(), bitmapHeight.toFloat())
    private val drawableRect = RectF()
    private val borderRect = RectF()
    private val shaderMatrix = Matrix()
    /**
     * CLAMP repeats edge pixels wherever the mapped bitmap would not reach; FIT_XY fills
     * drawableRect and CENTER_CROP covers it, so inside the drawn shape the bitmap itself shows.
     */
    private val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = bitmapShader }
    /**
     * Until setBorderColor is called, the border uses Paint's default opaque black.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    /**
     * With these defaults the image is drawn stretched, with square corners and no border.
     */
    private var cornerRadius = 0f
    private var borderWidth = 0f
    private var oval = false
    private var scaleType = ImageView.ScaleType.FIT_XY

    /**
     * Only the draw calls read the radius, so the shader matrix needs no update; oval mode ignores
     * the radius.
     */
    fun setCornerRadius(radius: Float): RoundedDrawable = apply {
        cornerRadius = radius
        invalidateSelf()
    }

    fun withCornerRadius(radius: Float): RoundedDrawable = setCornerRadius(radius)

    /**
     * Border width changes both the stroke and the area the image is fitted into, so the matrix is
     * rebuilt here too.
     */
    fun setBorderWidth(width: Float): RoundedDrawable = apply {
        borderWidth = width
        borderPaint.strokeWidth = width
        updateShaderMatrix()
        invalidateSelf()
    }

    fun setBorderColor(color: Int): RoundedDrawable = apply {
        borderPaint.color = color
        invalidateSelf()
    }

    fun setOval(oval: Boolean): RoundedDrawable = apply {
        this.oval = oval
        invalidateSelf()
    }

    fun setScaleType(scaleType: ImageView.ScaleType): RoundedDrawable = apply {
        this.scaleType = scaleType
        updateShaderMatrix()
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateShaderMatrix()
    }

    private fun updateShaderMatrix() {
        // Because the stroke is centred on borderRect, a half-width inset keeps it inside the
        // bounds, while drawableRect sits a full width in, just inside the stroke. Bounds 0..100
        // with a 4 px border give borderRect 2..98 and drawableRect 4..96.
        borderRect.set(bounds)
        borderRect.inset(borderWidth / 2, borderWidth / 2)
        drawableRect.set(bounds)
        drawableRect.inset(borderWidth, borderWidth)

        // The bitmap-size check keeps the scale division away from zero. Example: a 200×100 bitmap
        // in a 100×100 drawableRect gives scale max(0.5, 1) = 1 and an x shift of (100 − 200) / 2
        // = −50, so the middle 100 columns show.
        if (scaleType == ImageView.ScaleType.CENTER_CROP && bitmapWidth > 0 && bitmapHeight > 0) {
            val scale = max(drawableRect.width() / bitmapWidth, drawableRect.height() / bitmapHeight)
            shaderMatrix.setScale(scale, scale)
            shaderMatrix.postTranslate(
                drawableRect.left + (drawableRect.width() - bitmapWidth * scale) / 2,
                drawableRect.top + (drawableRect.height() - bitmapHeight * scale) / 2
            )
        } else {
            // FILL maps the bitmap rect onto drawableRect with separate x and y scales, so the
            // aspect ratio is not kept.
            shaderMatrix.setRectToRect(bitmapRect, drawableRect, Matrix.ScaleToFit.FILL)
        }
        // The shader holds its own copy of the matrix, so it is set again after each change to
        // shaderMatrix.
        bitmapShader.setLocalMatrix(shaderMatrix)
    }

    override fun draw(canvas: Canvas) {
        // The image is filled first and the border stroked over it; the border is skipped when its
        // width is 0 or less.
        if (oval) {
            canvas.drawOval(drawableRect, bitmapPaint)
            if (borderWidth > 0) canvas.drawOval(borderRect, borderPaint)
        } else {
            canvas.drawRoundRect(drawableRect, cornerRadius, cornerRadius, bitmapPaint)
            if (borderWidth > 0) canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint)
        }
    }

    /**
     * Alpha and color filter reach only the image paint; the border keeps its own color and
     * opacity.
     */
    override fun setAlpha(alpha: Int) {
        bitmapPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bitmapPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * The intrinsic size is the bitmap's, unchanged by border width or scale type.
     */
    override fun getIntrinsicWidth(): Int = bitmapWidth

    override fun getIntrinsicHeight(): Int = bitmapHeight

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap): RoundedDrawable = RoundedDrawable(bitmap)

        /**
         * A BitmapDrawable gives its own bitmap; any other drawable is drawn into a new bitmap of
         * its intrinsic size (2px a side when it has none). Returns null when no bitmap can be
         * made.
         */
        @JvmStatic
        fun drawableToBitmap(drawable: Drawable): Bitmap? {
            if (drawable is BitmapDrawable) {
                // Returned as is, so the caller shares this bitmap with the drawable rather than
                // getting a copy.
                return drawable.bitmap
            }
            return try {
                // An intrinsic size of -1 (no size) or anything below 2 becomes 2, so createBitmap
                // always gets a positive size.
                val width = max(drawable.intrinsicWidth, 2)
                val height = max(drawable.intrinsicHeight, 2)
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                    val canvas = Canvas(it)
                    // This sets the given drawable's own bounds to the new bitmap's size, and they
                    // stay that way after the call.
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}

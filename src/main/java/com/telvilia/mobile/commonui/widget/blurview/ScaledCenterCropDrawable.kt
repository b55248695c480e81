/*
 * Builds a blurred, center-cropped copy of a source bitmap once, in the init block, and draws it
 * at the canvas origin. createBlurredBitmap downsamples the source, blurs it, crops the middle and
 * scales the crop to the target size. draw then only paints that stored result with the paint
 * whose alpha and color filter the setters change.
 */
package com.telvilia.mobile.commonui.widget.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build

class ScaledCenterCropDrawable(
    context: Context,
    targetWidth: Int,
    targetHeight: Int,
    bitmap: Bitmap,
    useRenderEffect: Boolean,
    sampleSize: Int = SAMPLE_SIZE
) : Drawable() {

    private var bitmap: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    companion object {
        private const val SAMPLE_SIZE = 6
    }

    init {
        createBlurredBitmap(context, targetWidth, targetHeight, bitmap, useRenderEffect, sampleSize)
    }

    private fun createBlurredBitmap(context: Context, targetWidth: Int, targetHeight: Int, bitmap: Bitmap, useRenderEffect: Boolean, sampleSize: Int) {
        // A target width or height that is zero or negative falls back to the source bitmap's own
        // dimension.
        val targetRatio = targetWidth.takeIf { it > 0 } ?: bitmap.width
        val imageHeight = targetHeight.takeIf { it > 0 } ?: bitmap.height

        // Downscale before blurring, then crop the center to the target aspect ratio and scale it back up.
        val scaledBitmap =
            Bitmap.createScaledBitmap(bitmap, bitmap.width / sampleSize, bitmap.height / sampleSize, true).copy(Bitmap.Config.ARGB_8888, true)

        val blur = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && useRenderEffect) RenderEffectBlur(context) else RenderScriptBlur(context)
        blur.blur(scaledBitmap, 25f)
        val bitmapWidth = scaledBitmap.width
        val bitmapHeight = scaledBitmap.height
        // The crop width is half the blurred width, and the crop height keeps the target's aspect
        // ratio. Example: a 1200x900 source with sample size 6 is blurred at 200x150, so the crop
        // is 100 wide. A 300x400 target gives a height of 100*400/300 = 133, cut from x 50, y 8,
        // then scaled up to 300x400.
        val originalRatio = bitmapWidth / 2

        val cropHeight = (1f * originalRatio * imageHeight / targetRatio).toInt()

        val cropped = Bitmap.createBitmap(scaledBitmap, (bitmapWidth - originalRatio) / 2, (bitmapHeight - cropHeight) / 2, originalRatio, cropHeight)
        val scaled = Bitmap.createScaledBitmap(cropped, targetRatio, imageHeight, true)
        this.bitmap = scaled
    }

    /**
     * Draws at the bitmap's own size; the drawable's bounds are not used.
     */
    override fun draw(canvas: Canvas) {
        bitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}

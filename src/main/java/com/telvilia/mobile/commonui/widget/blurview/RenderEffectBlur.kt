package com.telvilia.mobile.commonui.widget.blurview

import android.content.Context
import android.graphics.Bitmap

/**
 * Blur algorithm for BlurView; blurs the downscaled capture in software.
 */
class RenderEffectBlur(context: Context) : BlurAlgorithm {

    override fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap = BoxBlur.blur(bitmap, blurRadius.toInt())

    override fun destroy() = Unit

    override fun scaleFactor(): Float = 6f
}

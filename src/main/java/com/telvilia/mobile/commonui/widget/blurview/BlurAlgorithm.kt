package com.telvilia.mobile.commonui.widget.blurview

import android.graphics.Bitmap

/**
 * Blurs a captured bitmap for BlurView. scaleFactor is how far the capture is scaled down first.
 */
interface BlurAlgorithm {
    fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap

    fun destroy()

    fun scaleFactor(): Float
}

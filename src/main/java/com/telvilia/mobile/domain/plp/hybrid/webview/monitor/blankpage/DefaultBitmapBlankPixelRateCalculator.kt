package com.telvilia.mobile.domain.plp.hybrid.webview.monitor.blankpage

import android.graphics.Bitmap

/**
 * Returns the share of pixels in the bitmap that equal the given color,
 * or null for an empty bitmap.
 * */
class DefaultBitmapBlankPixelRateCalculator : BitmapBlankPixelRateCalculator {

    override fun getBlankPixelRate(bitmap: Bitmap, color: Int): Float? {
        val width = bitmap.width
        val height = bitmap.height

        if (width == 0 || height == 0) return null

        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        var equalCount = 0

        (pixels.indices).forEach {
            if (pixels[it] == color) {
                equalCount++
            }
        }

        return equalCount.toFloat() / pixels.size.toFloat()
    }

}

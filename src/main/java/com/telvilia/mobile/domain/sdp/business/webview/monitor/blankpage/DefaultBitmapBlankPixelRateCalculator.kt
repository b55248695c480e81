/*
 * Measures the fraction, from 0 to 1, of a bitmap's pixels that exactly equal a given colour, or
 * returns null when the bitmap has no width or height.
 */
package com.telvilia.mobile.domain.sdp.business.webview.monitor.blankpage

import android.graphics.Bitmap

class DefaultBitmapBlankPixelRateCalculator : BitmapBlankPixelRateCalculator {

    override fun getBlankPixelRate(bitmap: Bitmap, blankPixelColor: Int): Float? {
        if (bitmap.width == 0 || bitmap.height == 0) return null
        val arr = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(arr, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        var blankPixelCount = 0
        arr.map { color ->
            if (color == blankPixelColor) {
                blankPixelCount++
            }
        }
        // For example, 180 matching pixels out of 200 gives 0.9; arr.size cannot be zero here
        // because empty bitmaps returned earlier.
        return blankPixelCount.toFloat() / arr.size
    }
}

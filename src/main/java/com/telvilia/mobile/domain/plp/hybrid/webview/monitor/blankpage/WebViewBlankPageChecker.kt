/*
 * Turns a view into a blank-page verdict in three steps: capture a screenshot, optionally shrink
 * it by scale, then ask the pixel-rate calculator what share of pixels equals blankColor. Every
 * bitmap made along the way is recycled before checkBlankPage returns, so callers only ever get
 * the result value.
 */
package com.telvilia.mobile.domain.plp.hybrid.webview.monitor.blankpage

import android.graphics.Bitmap
import android.view.View

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper

/**
 * Captures a view and judges it blank when the share of blank-colored pixels
 * exceeds the threshold.
 * */
class WebViewBlankPageChecker {

    /**
     * Compared by both fields, so two results are equal only if verdict and rate match; the rate
     * stays null when no screenshot or no rate was obtained.
     */
    class BlankPageResult(val isBlankPage: Boolean, val blankPixelRate: Float? = null) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BlankPageResult) return false

            if (isBlankPage != other.isBlankPage) return false
            if (blankPixelRate != other.blankPixelRate) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isBlankPage.hashCode()
            result = 31 * result + (blankPixelRate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "BlankPageResult(isBlankPage=$isBlankPage, blankPixelRate=$blankPixelRate)"

    }

    /**
     * All three start at zero: scale 0 turns downscaling off, and threshold 0 marks a page blank
     * as soon as one pixel matches.
     */
    private var blankColor = 0
    private var blankPageThreshold = 0f
    private var scale = 0f

    internal lateinit var crashlytics: CrashlyticsWrapper

    private lateinit var screenshotCapture: ViewScreenshotCapture
    private lateinit var pixelRateCalculator: BitmapBlankPixelRateCalculator

    /**
     * Passed unchanged to the screenshot capture on every check.
     */
    private var widthProvider: ((View) -> Number)? = null
    private var heightProvider: ((View) -> Number)? = null

    /**
     * Only a scale strictly between 0 and 1 shrinks the bitmap, e.g. 1080x1920 at 0.25 becomes
     * 270x480, with fractional sizes truncated; any other scale returns the same bitmap.
     */
    private fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap {
        if (scale <= 0 ||
            scale >= 1 ||
            bitmap.width == 0 ||
            bitmap.height == 0
        ) return bitmap

        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt(),
            (bitmap.height * scale).toInt(),
            false
        )
    }

    private fun calculateBlankPixelRate(bitmap: Bitmap): Float? {
        return pixelRateCalculator.getBlankPixelRate(bitmap, blankColor)
    }

    fun checkBlankPage(view: View): BlankPageResult {
        // No screenshot, such as for an unlaid view, is reported as not blank.
        val capturedScreenshot = screenshotCapture.takeScreenshot(view, widthProvider, heightProvider) ?: return BlankPageResult(false)
        val scaledBitmap = scaleBitmap(capturedScreenshot, scale)

        // scaleBitmap may hand back the same bitmap, which is still needed below
        if (scaledBitmap !== capturedScreenshot) {
            capturedScreenshot.recycle()
        }

        val blankPixelRate = calculateBlankPixelRate(scaledBitmap)

        scaledBitmap.recycle()

        if (blankPixelRate == null) return BlankPageResult(false)

        // The comparison is strict: with threshold 0.9, a rate of 0.9 is not blank but 0.91 is.
        return BlankPageResult(blankPixelRate > blankPageThreshold, blankPixelRate)
    }
}

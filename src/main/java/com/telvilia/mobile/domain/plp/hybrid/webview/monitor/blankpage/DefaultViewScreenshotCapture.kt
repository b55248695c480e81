/*
 * Draws a view into a new RGB_565 bitmap, sized by the optional providers or else by the view's
 * own width and height, and hands that bitmap to the caller.
 */
package com.telvilia.mobile.domain.plp.hybrid.webview.monitor.blankpage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import androidx.core.view.ViewCompat

class DefaultViewScreenshotCapture : ViewScreenshotCapture {

    override fun takeScreenshot(
        view: View,
        widthProvider: ((View) -> Number)?,
        heightProvider: ((View) -> Number)?
    ): Bitmap? {
        // A view that has not been laid out yields null rather than a bitmap.
        if (!ViewCompat.isLaidOut(view)) return null

        val bitmap = Bitmap.createBitmap((widthProvider?.invoke(view)?.toInt() ?: view.width) , (heightProvider?.invoke(view)?.toInt() ?: view.height), Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        return bitmap
    }

}

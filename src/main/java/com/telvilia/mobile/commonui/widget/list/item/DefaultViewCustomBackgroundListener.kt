/*
 * Sets a downloaded bitmap as a view's background once the image loader reports completion,
 * wrapping it in a BitmapDrawable built from the view's resources.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View

import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener

class DefaultViewCustomBackgroundListener(private val view: View) : ImageDownLoadBitmapListener {

    /**
     * Image download completed callback.
     *
     * @param bitmap downloaded bitmap
     */
    override fun onDownloadCompleted(bitmap: Bitmap?) {
        // A null result leaves the view's current background unchanged.
        if (bitmap == null) {
            return
        }

        val bitmapDrawable = BitmapDrawable(view.resources, bitmap)
        WidgetUtil.applyBackground(view, bitmapDrawable)
    }
}

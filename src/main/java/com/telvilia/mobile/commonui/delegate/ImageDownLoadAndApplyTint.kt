/*
 * Receives a downloaded bitmap and puts it into an ImageView, tinted when a tint color string is
 * given.
 */
package com.telvilia.mobile.commonui.delegate

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.rds.parts.util.tint

internal class ImageDownLoadAndApplyTint(
        private val imageView: ImageView,
        private val tintColor: String?,
        private val tintAlpha: Int = 0
) : ImageDownLoadBitmapListener {
    override fun onDownloadCompleted(bitmap: Bitmap?) {
        // A failed download leaves the current image as it is.
        bitmap ?: return
        // The tint string is parsed together with tintAlpha, which defaults to 0. With no tint
        // color, the plain bitmap is shown.
        tintColor?.also {
            imageView.setImageDrawable(
                BitmapDrawable(imageView.resources, bitmap).tint(WidgetUtil.parseColorOrDefault(it, tintAlpha))
            )
        } ?: imageView.setImageBitmap(bitmap)
    }
}

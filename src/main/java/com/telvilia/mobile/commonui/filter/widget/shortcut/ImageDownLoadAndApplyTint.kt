/*
 * Receives a downloaded bitmap and puts it into the ImageView, tinted when a color string is
 * given; a null bitmap leaves the view unchanged.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.rds.parts.util.tinted

internal class ImageDownLoadAndApplyTint (
    private val imageView: ImageView,
    private val tintColor: String?,
    @ColorInt private val defaultTintColor: Int = 0
) : ImageDownLoadBitmapListener {

    override fun onBitmapDownloaded(bitmap: Bitmap?) {
        bitmap?.let {
            if (tintColor == null) {
                imageView.setImageBitmap(it)
            } else {
                val drawable = BitmapDrawable(imageView.resources, it)
                    .tinted(WidgetUtil.parseColor(tintColor, defaultTintColor))
                imageView.setImageDrawable(drawable)
            }
        }
    }
}

/*
 * Acts as a fixed-size placeholder drawable that fills itself once the image at url has loaded.
 * Construction starts the load. On success, the bitmap, tinted if tintText is non-empty, becomes
 * the single frame of this one-shot AnimationDrawable, and updateListener is told so the host can
 * redraw. A null bitmap changes nothing, and the drawable stays empty.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class LazyDrawable(private val url: String, private val width: Int, private val height: Int, val tintText :String?,
                   val updateListener: UpdateListener) : AnimationDrawable() {
    init {
        // Bounds are set before loading so the space is reserved; after loading, the frame uses
        // the bitmap's own size.
        this.setBounds(0, 0, width, height)

        ImageLoader.newRequester().load(url).size(width, height).into(object : ImageDownLoadBitmapListener {
            override fun onDownloadCompleted(bitmap: Bitmap?) {
                if (bitmap != null) {
                    val drawable: Drawable = BitmapDrawable(Resources.getSystem(), bitmap)
                    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
                    val colorString = tintText
                    if (!colorString.isNullOrEmpty()) {
                        drawable.setTint(WidgetUtil.parseColor(colorString))
                    }
                    this@LazyDrawable.addFrame(drawable, 0)
                    this@LazyDrawable.isOneShot = true
                    this@LazyDrawable.start()
                    updateListener.update()
                }
            }
        })
    }

    interface UpdateListener {
        fun update()
    }
}

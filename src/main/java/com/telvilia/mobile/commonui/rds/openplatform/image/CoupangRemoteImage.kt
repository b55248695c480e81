/*
 * Wraps a remote image download as an Image: use builds a loader request from the option and turns
 * each completed bitmap into a BitmapDrawable for the caller's block. Successful drawables also go
 * to the watcher set through watch, with that call passed through the library feature control. The
 * watcher is read at delivery time, so one set after use but before completion still receives it.
 */
package com.telvilia.mobile.commonui.rds.openplatform.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener2
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider

data class CoupangRemoteImage(
    private val option: CoupangImageOption,
    private val imageDownloadListener: ImageDownLoadListener? = null,
) : Image {
    /**
     * Declared in the body, so the data class's equals, hashCode and copy ignore it.
     */
    private var watcher: ((Drawable?) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    override fun use(context: Context, block: (Drawable?) -> Unit) {
        option.toImageOption(context).into(object : ImageDownLoadBitmapListener2 {
            override fun onDownloadCompleted(bitmap: Bitmap?) {
                bitmaps(bitmap)
            }

            // The Long argument is ignored, so both completion overloads share one path.
            override fun onDownloadCompleted(bitmap: Bitmap?, i: Long) {
                bitmaps(bitmap)
            }

            private fun bitmaps(bitmap: Bitmap?) {
                // A null bitmap reaches the block as null and does not notify the watcher.
                if (bitmap != null) {
                    val drawable = BitmapDrawable(context.resources, bitmap)
                    block.invoke(drawable)
                    RdsLibraryFeatureControlProvider.control.run(
                        "ECFS-71636_OPEN_PLATFORM_IMAGE_WATCHER"
                    ) {
                        notifyWatcher(this@CoupangRemoteImage, drawable)
                    }
                } else {
                    block.invoke(null)
                }
            }

            private fun notifyWatcher(
                image: CoupangRemoteImage,
                drawable: BitmapDrawable
            ) {
                image.watcher?.invoke(drawable)
            }
        }, imageDownloadListener)
    }

    /**
     * Only one watcher is kept: each call replaces the previous one, and null clears it.
     */
    override fun watch(watcher: ((Drawable?) -> Unit)?) {
        this.watcher = watcher
    }
}

/*
 * Provides a remote animated image through the open-platform Image interface. use builds the
 * loader request from the option, hands the loaded drawable to the caller and then sets its GIF
 * loop count. A watcher registered through watch receives the same drawable, but only when the
 * feature control lets the keyed block run.
 */
package com.telvilia.mobile.commonui.rds.openplatform.image

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageDrawableLoadListener
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider

data class CoupangRemoteGifImage(
    private val option: CoupangImageOption,
    private val loopCount: Int,
    private val imageDownloadListener: ImageDownLoadListener?,
) : Image {
    /**
     * Only one watcher is kept, and a later watch call replaces it. Because it is declared in the
     * class body, it takes no part in the data-class equals, hashCode or copy.
     */
    private var watcher: ((Drawable?) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    override fun use(context: Context, block: (Drawable?) -> Unit) {
        option.toImageOption(context).start(object: ImageDrawableLoadListener {
            override fun onStart() = Unit

            // block receives the drawable before setLoopCount runs. A drawable that is not a
            // GifDrawable, including null, is passed on without a loop count.
            override fun onDrawableLoaded(drawable: Drawable?) {
                block.invoke(drawable)
                (drawable as? GifDrawable)?.setLoopCount(loopCount)
                RdsLibraryFeatureControlProvider.control.run(
                    "ECFS-71636_OPEN_PLATFORM_IMAGE_WATCHER"
                ) {
                    notifyWatcher(this@CoupangRemoteGifImage, drawable)
                }
            }

            private fun notifyWatcher(
                image: CoupangRemoteGifImage,
                drawable: Drawable?
            ) {
                // The watcher is read only when the drawable arrives, so a watcher set after use
                // but before loading finishes still receives it.
                image.watcher?.invoke(drawable)
            }
        }, imageDownloadListener)
    }

    override fun watch(watcher: (Drawable?) -> Unit) {
        this.watcher = watcher
    }
}

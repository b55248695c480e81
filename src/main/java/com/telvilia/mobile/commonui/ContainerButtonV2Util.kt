/*
 * Extension functions that download an image by URL and set it as the end or start icon of a
 * ContainerButtonV2. They return at once, and the icon is applied later from the loader callback.
 * Both do nothing on a null receiver, and a null bitmap leaves the current icon as it was. The
 * JvmName gives Java callers the static class ContainerButtonV2Util.
 */
@file:JvmName("ContainerButtonV2Util")

package com.telvilia.mobile.commonui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButtonV2

fun ContainerButtonV2?.loadEndIcon(imageUrl: String) {
    // The non-null receiver is captured so the asynchronous callback can reach the button.
    val button = this ?: return
    ImageLoader.newRequester().load(imageUrl)
            .into(object : ImageDownLoadBitmapListener {

                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    if (bitmap != null) {
                        val icon = BitmapDrawable(button.context.resources, bitmap).apply {
                            // Bounds equal the bitmap's pixel size, so the icon is drawn at its
                            // raw size; for example, a 48×48 bitmap gets bounds (0, 0, 48, 48).
                            setBounds(0, 0, bitmap.width, bitmap.height)
                        }
                        button.setEndIcon(icon)
                    }
                }
            }
    )
}

fun ContainerButtonV2?.loadStartIcon(imageUrl: String) {
    val button = this ?: return
    ImageLoader.newRequester().load(imageUrl)
            .into(object : ImageDownLoadBitmapListener {

                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    if (bitmap != null) {
                        val icon = BitmapDrawable(button.context.resources, bitmap).apply {
                            setBounds(0, 0, bitmap.width, bitmap.height)
                        }
                        button.setStartIcon(icon)
                    }
                }
            }
    )
}

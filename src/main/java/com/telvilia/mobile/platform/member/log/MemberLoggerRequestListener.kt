/*
 * Glide request listener that reports loaded image sizes to the member large-image logger.
 * Construction records the URL as recent. When a resource is ready and the logger is enabled, its
 * byte count and dimensions are measured and passed on with the data source and the context's
 * class name.
 */
package com.telvilia.mobile.platform.member.log

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telvilia.mobile.platform.member.init.Member
import java.io.File

class MemberLoggerRequestListener<R>(
    private val url: String?,
    private val context: Context?
) : RequestListener<R> {

    /**
     * Byte count plus pixel width and height of a loaded resource, with zero standing for an
     * unknown value.
     */
    data class Dimensions(val count: Long, val width: Int, val height: Int)

    init {
        Member.getLargeImageLogger()?.trackRecentUrl(url)
    }

    override fun onResourceReady(
        resource: R & Any,
        model: Any,
        target: Target<R>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {

        try {
            context ?: return false
            if (!Member.getMemberConfiguration().isLargeImageLoggerEnabled()) {
                return false
            }

            // A freshly allocated 200x100 ARGB_8888 Bitmap gives (80000, 200, 100). A Drawable
            // that is not a BitmapDrawable keeps its intrinsic size but reports a zero count. A
            // File reports only its length.
            val dm = when (resource) {
                is Bitmap -> {
                    Dimensions(resource.allocationByteCount.toLong(), resource.width, resource.height)
                }
                is Drawable -> {
                    Dimensions(
                        (resource as? BitmapDrawable)?.bitmap?.allocationByteCount?.toLong() ?: 0,
                        resource.intrinsicWidth,
                        resource.intrinsicHeight
                    )
                }
                is File -> {
                    Dimensions(resource.length(), 0, 0)
                }
                else -> {
                    Dimensions(0, 0, 0)
                }
            }

            Member.getLargeImageLogger()
                ?.trackLargeImage(url, dm.count, dm.width, dm.height, dataSource, -1L, context.javaClass.name)
        } catch (e: Throwable) {
            // Logging failures must not affect image loading.
        }

        // Returning false lets Glide go on to deliver the resource to its target.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean {
        // Returning false leaves Glide's usual failure handling in place.
        return false
    }
}

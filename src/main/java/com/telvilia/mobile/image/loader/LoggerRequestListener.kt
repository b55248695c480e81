/*
 * Reports the sizes of loaded resources to the large-image tracker when the image A/B test is
 * enabled for the given context, and registers the url as recent as soon as the listener is built.
 * It never consumes an event.
 */
package com.telvilia.mobile.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telvilia.mobile.image.config.ImageABTest
import com.telvilia.mobile.image.logging.BitmapDimensionsExtractor
import com.telvilia.mobile.image.logging.DrawableDimensionsExtractor
import com.telvilia.mobile.image.logging.ResourceDimensions
import java.io.File

class LoggerRequestListener<R : Any>(
    private val url: String?,
    private val context: Context?
) : RequestListener<R> {

    /**
     * Runs at construction, so the url is recorded even if the load later fails.
     */
    init {
        ImageLoaderConfig.getInstance()?.largeImageTracker?.trackRecentUrl(url)
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<R>,
        isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: R,
        model: Any,
        target: Target<R>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = try {
        // Any Throwable is swallowed, so logging can never turn the result into true.
        val ctx = context
        if (ctx != null && ImageABTest.isEnabled(ctx.applicationContext)) {
            // A File gives only its byte length, with zero width and height; any other resource
            // type gives null dimensions.
            val dimensions = when (resource) {
                is Bitmap -> BitmapDimensionsExtractor.extract(resource)
                is Drawable -> DrawableDimensionsExtractor.extract(resource)
                is File -> ResourceDimensions(resource.length(), 0, 0)
                else -> null
            }
            // No sequence number is available here, so -1 is passed, with the context's class name
            // as the tag.
            ImageLoaderConfig.getInstance()?.largeImageTracker?.trackLargeImage(
                url, dimensions, dataSource, -1L, ctx.javaClass.name
            )
        }
        false
    } catch (t: Throwable) {
        false
    }
}

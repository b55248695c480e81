/*
 * Loads an image by URI through an image-loading service and hands the result to a caller's
 * callback as a drawable. The service is looked up through the service provider on first use and
 * then reused. Starting a load is wrapped in a trace section when tracing is on.
 */
package com.telvilia.mobile.platform.rds.openplatform.internal.util

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Trace
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import com.telvilia.mobile.rds.foundation.RdsImageLoaderService
import com.telvilia.mobile.rds.foundation.RdsServiceProvider

object ImageLoader {
    /**
     * Resolved on first access only, so the service provider is not queried until the first image
     * is requested.
     */
    private val imageLoaderService: RdsImageLoaderService by lazy {
        createService()
    }

    private fun createService(): RdsImageLoaderService {
        return (RdsServiceProvider.getService(RdsImageLoaderService::class.java) as RdsImageLoaderService)
    }


    fun loadImage(context: Context, uri: Uri, block: (Drawable) -> Unit) {
        try {
            if (isTracingEnabled) {
                Trace.beginSection("ImageLoader#load")
            }
            // The returned deferred result is not kept, so the caller learns of the image only
            // through block, which gets the bitmap wrapped with the context's resources. The trace
            // section ends in finally, so it closes even if starting the load throws.
            @Suppress("DeferredResultUnused")
            imageLoaderService.loadBitmap(uri.toString()) { bitmap ->
                block(BitmapDrawable(context.resources, bitmap))
            }
        } finally {
            if (isTracingEnabled) {
                Trace.endSection()
            }
        }
    }
}

package com.telvilia.mobile.image.loader

import android.graphics.BitmapFactory
import com.bumptech.glide.load.DataSource
import com.telvilia.mobile.image.logging.ResourceDimensions
import okhttp3.Interceptor
import okhttp3.Response

class TrackImageInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request proceeds first. Tracking reads only peeked copies, so the caller still gets
        // the whole body.
        val response = chain.proceed(request)

        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // Bounds are decoded from the first 1 MB; if that is not enough, the body is peeked further,
            // buffering only as much as the decoder reads.
            val contentLength = response.body?.contentLength() ?: -1L
            response.peekBody(1048576L).byteStream().use { peeked ->
                BitmapFactory.decodeStream(peeked, null, options)
            }
            // Missing bounds trigger a second, unlimited peek of the body.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                response.body?.source()?.peek()?.inputStream()?.use { peeked ->
                    BitmapFactory.decodeStream(peeked, null, options)
                }
            }

            // Memory size assumes 4 bytes per pixel.
            val width = options.outWidth
            val height = options.outHeight
            // For example, 1000 × 800 gives 3,200,000 bytes.
            val retainSizeBytes = width * height * 4L
            val dimensions = ResourceDimensions(retainSizeBytes, width, height)

            val urlText = request.url.toString()
            ImageLoaderConfig.getInstance()?.largeImageTracker?.trackLargeImage(
                urlText, dimensions, DataSource.REMOTE, contentLength, ""
            )
        } catch (t: Throwable) {
            // Tracking must never affect the response.
        }

        // The response is returned unchanged whether or not tracking succeeded.
        return response
    }
}

/*
 * Fetches an image URL over OkHttp for Glide and records response timing, size and a cache-status
 * label into the request's metrics object. loadData builds the request from the URL and its
 * headers, stores the callback and the call, then enqueues the call asynchronously. OkHttp later
 * calls onResponse or onFailure on its own thread, and those methods notify Glide. Glide calls
 * cleanup to close the stream and body, and cancel may arrive at any time to cancel the stored
 * call.
 */
package com.telvilia.mobile.image.config

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import com.telvilia.mobile.image.util.ImageMetricsOption
import com.telvilia.mobile.image.util.SystemTimeProvider
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class CoupangOkHttpStreamFetcher(
    private val client: Call.Factory,
    private val url: GlideUrl,
    private val metrics: ImageMetricsOption?,
    private val systemTimeProvider: SystemTimeProvider?
) : DataFetcher<InputStream>, Callback {

    /**
     * Set in loadData and cleared in cleanup, so a response arriving after cleanup reaches no
     * callback.
     */
    private var callback: DataFetcher.DataCallback<in InputStream>? = null
    private var responseBody: ResponseBody? = null
    private var stream: InputStream? = null
    private var call: Call? = null

    override fun cancel() {
        call?.cancel()
    }

    override fun cleanup() {
        // Closing the stream is wrapped in runCatching so that a failure there still lets the body
        // close and the callback clear.
        runCatching { stream?.close() }
        responseBody?.close()
        callback = null
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in InputStream>
    ) {
        // The start time is stamped only when a provider exists and no start time was set yet.
        if (metrics?.responseStartMillis == null) {
            systemTimeProvider?.let {
                metrics?.responseStartMillis = systemTimeProvider.elapsedRealtime()
            }
        }
        val requestBuilder = Request.Builder().url(url.f())
        // addHeader appends rather than replaces, so each GlideUrl header is added on top of any
        // header with the same name.
        for ((headerKey, value) in url.headers) {
            requestBuilder.addHeader(headerKey, value)
        }
        // Asks the CDN to report its cache status in the response headers.
        requestBuilder.addHeader("pragma", "akamai-x-cache-on")
        val request = requestBuilder.build()
        // The callback is stored before enqueuing because the response may arrive on another
        // thread as soon as the call starts.
        this.callback = callback
        this.call = client.newCall(request)
        this.call?.let {
            // Enqueuing through Firebase Performance's OkHttp wrapper lets that library trace the
            // call, while this object still receives onResponse and onFailure.
            FirebasePerfOkHttpClient.enqueue(it, this@CoupangOkHttpStreamFetcher)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        this.callback?.onLoadFailed(e)
    }

    override fun onResponse(call: Call, response: Response) {
        responseBody = response.body
        if (response.isSuccessful) {
            // OkHttp reports -1 when the length is unknown, and -1 is also used when there is no
            // body; that value is copied into sequenceNumber.
            val contentLength = responseBody?.contentLength() ?: -1L
            stream = (if (null != responseBody) ContentLengthInputStream.obtain(
                responseBody!!.byteStream(),
                contentLength
            ) else null)
            this.metrics?.sequenceNumber = contentLength
            // The end time is taken once the headers have arrived and before Glide reads the
            // stream, so reading the body afterwards is not counted.
            if (metrics?.responseEndMillis == null) {
                systemTimeProvider?.let {
                    metrics?.responseEndMillis = systemTimeProvider.elapsedRealtime()
                }
            }

            val responseHeader =
                response.headers.get("x-cache")
            val cloudfrontHeader =
                response.headers.get("x-cache-remote")

            // The first non-blank cache status header becomes the label.
            val label =
                if (!responseHeader.isNullOrBlank()) {
                    responseHeader
                } else if (!cloudfrontHeader.isNullOrBlank()) {
                    cloudfrontHeader
                } else {
                    null
                }
            // For example, a blank x-cache with a set x-cache-remote gives the latter as the
            // label, and if neither header is set the label is null.
            this.metrics?.label = label
            this.callback?.onDataReady(stream)
        } else {
            // A non-2xx response fails with its status message and code, and no end time or label
            // is written. The body stored above is still closed later by cleanup.
            this.callback?.onLoadFailed(
                HttpException(response.message, response.code)
            )
        }
    }
}

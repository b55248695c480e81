/*
 * Fetches a URL through Volley for Glide by queuing a request and blocking on a future until it
 * completes. loadData builds the request via the factory, links it to the future, waits, and then
 * reports the data or the failure. cancel cancels the future, which makes the waiting get throw.
 */
package com.telvilia.mobile.image.config

import com.android.volley.RequestQueue
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream

class VolleyStreamFetcher(
    private val requestQueue: RequestQueue,
    private val url: GlideUrl,
    future: VolleyRequestFuture<InputStream>?,
    private val requestFactory: VolleyRequestFactory
) : DataFetcher<InputStream> {

    /**
     * A null argument falls back to a new future from newFuture.
     */
    private val future: VolleyRequestFuture<InputStream> = future ?: VolleyRequestFuture.newFuture()

    override fun cancel() {
        future.cancel(true)
    }

    // Do nothing.
    override fun cleanup() {}

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        try {
            val req = requestFactory.create(
                url.f(),
                future,
                VolleyStreamFetcherUtils.toVolleyPriority(priority),
                url.headers
            )
            future.setRequest(requestQueue.add(req))
            // Blocks until the queued request completes.
            callback.onDataReady(future.get())
        } catch (e: Exception) {
            // Any exception, including cancellation or interruption while waiting, is passed to
            // onLoadFailed.
            callback.onLoadFailed(e)
        }
    }

}

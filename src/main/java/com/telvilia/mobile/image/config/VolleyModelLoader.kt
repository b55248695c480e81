/*
 * Glide loader that fetches any GlideUrl through a Volley queue. Each buildLoadData makes a new
 * fetcher with its own fresh future, so loads never share a result, and the URL serves as the
 * source key.
 */
package com.telvilia.mobile.image.config

import com.android.volley.RequestQueue
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import java.io.InputStream

class VolleyModelLoader(
    private val requestQueue: RequestQueue,
    private val requestFactory: VolleyRequestFactory
) : ModelLoader<GlideUrl, InputStream> {

    override fun buildLoadData(
        model: GlideUrl,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        return ModelLoader.LoadData<InputStream>(
            model,
            VolleyStreamFetcher(requestQueue, model, VolleyRequestFuture(), requestFactory)
        )
    }

    override fun handles(model: GlideUrl): Boolean {
        return true
    }
}

/*
 * Glide factory whose build wraps the queue and request factory held in its two lateinit fields
 * into a new Volley loader. build reads both fields, so they must be assigned before it runs.
 * teardown does nothing, so the queue is not stopped here.
 */
package com.telvilia.mobile.image.config

import com.android.volley.RequestQueue
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

class VolleyModelLoaderFactory : ModelLoaderFactory<GlideUrl, InputStream> {
    private lateinit var requestQueue: RequestQueue
    private lateinit var requestFactory: VolleyRequestFactory

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
        return VolleyModelLoader(
            requestQueue,
            requestFactory
        )
    }

    // Do nothing.
    override fun teardown() {}

}

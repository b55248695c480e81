/*
 * Glide factory for URL-to-stream loading that delegates to the OkHttp URL loader factory built on
 * its shared default client. The optional time provider is passed through, and when it is null the
 * fetchers record no response times. build and teardown just forward to that inner factory.
 */
package com.telvilia.mobile.image.config

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.telvilia.mobile.image.util.SystemTimeProvider
import java.io.InputStream

internal class CoupangNetworkImageLoaderFactory(
    systemTimeProvider: SystemTimeProvider?
) : ModelLoaderFactory<GlideUrl, InputStream> {
    private val okHttpFactory: CoupangOkHttpUrlLoader.Factory

    init {
        okHttpFactory = CoupangOkHttpUrlLoader.Factory(systemTimeProvider)
    }

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
        return okHttpFactory.build(multiFactory)
    }

    override fun teardown() {
        return okHttpFactory.teardown()
    }
}

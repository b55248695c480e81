/*
 * Glide loader that turns a GlideUrl into an InputStream through OkHttp. Each buildLoadData
 * creates a fresh stream fetcher carrying the client, the URL, the request's metrics option and
 * the time provider. The nested Factory supplies either a caller's Call.Factory or one client
 * shared in its companion object.
 */
package com.telvilia.mobile.image.config

import android.os.Build
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.telvilia.mobile.image.loader.TrackImageInterceptor
import com.telvilia.mobile.image.util.ImageMetricsOption
import com.telvilia.mobile.image.util.SystemTimeProvider
import java.io.InputStream
import okhttp3.Call
import okhttp3.OkHttpClient

class CoupangOkHttpUrlLoader(
    private val client: Call.Factory,
    private val systemTimeProvider: SystemTimeProvider?
) : ModelLoader<GlideUrl, InputStream> {

    override fun buildLoadData(
        url: GlideUrl,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // The URL itself is the source key. The metrics option is read under the same key the
        // other wrappers use, and without it the fetcher gets null and records nothing.
        return ModelLoader.LoadData<InputStream>(
            url,
            CoupangOkHttpStreamFetcher(
                client, url,
                options.get(
                    Option.memory<Any?>(
                        "COUPANG_KEY_OPTION_IMAGE"
                    )
                ) as ImageMetricsOption?,
                systemTimeProvider
            )
        )
    }

    /**
     * Every GlideUrl is accepted, so this loader never declines a URL.
     */
    override fun handles(url: GlideUrl): Boolean {
        return true
    }

    /**
     * The default factory for [CoupangOkHttpUrlLoader]s.
     */
    class Factory(private val client: Call.Factory, private val systemTimeProvider: SystemTimeProvider?) :
        ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Without an explicit client, all factories built this way share the single
         * internalClient.
         */
        constructor(
            systemTimeProvider: SystemTimeProvider? = null
        ) : this(
            internalClient,
            systemTimeProvider
        )

        override fun build(
            multiFactory: MultiModelLoaderFactory
        ): ModelLoader<GlideUrl, InputStream> {
            return CoupangOkHttpUrlLoader(client, systemTimeProvider)
        }

        override fun teardown() {
            // Do nothing, this instance doesn't own the client.
        }

        companion object {
            /**
             * The tracking interceptor is added only when SDK_INT equals N exactly; every other
             * version gets a plain OkHttpClient.
             */
            private val internalClient: OkHttpClient = if (isAndroid24) {
                OkHttpClient.Builder()
                    .addInterceptor(TrackImageInterceptor())
                    .build()
            } else {
                OkHttpClient()
            }

            /**
             * This is a computed getter with no backing field, so reading it while internalClient
             * is initialized does not depend on declaration order.
             */
            val isAndroid24: Boolean
                get() = Build.VERSION.SDK_INT == Build.VERSION_CODES.N
        }
    }
}

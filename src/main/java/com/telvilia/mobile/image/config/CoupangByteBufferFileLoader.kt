/*
 * Wraps a Glide file-to-ByteBuffer loader so that reading a file records timing and size into the
 * per-request metrics object. buildLoadData asks the delegate first. It then swaps the delegate's
 * fetcher for a timing fetcher that forwards every call and stamps the metrics around the
 * delegate's loadData. The metrics object arrives through Glide Options under a fixed memory
 * option key. The network fetcher and the decoder wrapper read the same key, so all of them write
 * into one shared object.
 */
package com.telvilia.mobile.image.config

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.telvilia.mobile.image.util.ImageMetricsOption
import com.telvilia.mobile.image.util.SystemTimeProvider
import java.io.File
import java.nio.ByteBuffer

class CoupangByteBufferFileLoader(
    private val delegate: ModelLoader<File, ByteBuffer>,
    private val systemTimeProvider: SystemTimeProvider
) : ModelLoader<File, ByteBuffer> {

    override fun buildLoadData(
        file: File,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<ByteBuffer>? {
        // A null from the delegate means it cannot load this file, so this loader returns null too
        // and wraps no fetcher.
        val loadData: ModelLoader.LoadData<ByteBuffer> = delegate.buildLoadData(
            file,
            width,
            height,
            options
        ) ?: return null

        // With no option set this is null, and the fetcher skips every timing write through its
        // safe calls.
        val option = options.get(
            Option.memory<Any?>("COUPANG_KEY_OPTION_IMAGE")
        ) as ImageMetricsOption?
        val fetcher = CoupangByteBufferFileFetcher(
            loadData.fetcher,
            file,
            option,
            systemTimeProvider
        )
        // Reusing the delegate's source key keeps cache keys the same as without the wrapper; only
        // the fetcher differs.
        return ModelLoader.LoadData(loadData.sourceKey, fetcher)
    }

    override fun handles(model: File): Boolean {
        return delegate.handles(model)
    }

    class Factory(
        private val delegate: ModelLoader<File, ByteBuffer>,
        private val systemTimeProvider: SystemTimeProvider
    ) : ModelLoaderFactory<File, ByteBuffer> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<File, ByteBuffer> {
            // multiFactory is ignored; each build returns a new loader around the same delegate
            // and time provider.
            return CoupangByteBufferFileLoader(
                delegate,
                systemTimeProvider
            )
        }

        override fun teardown() {}
    }

    private class CoupangByteBufferFileFetcher(
        private val delegate: DataFetcher<ByteBuffer>,
        private val file: File,
        private val metrics: ImageMetricsOption?,
        private val systemTimeProvider: SystemTimeProvider
    ) : DataFetcher<ByteBuffer> {

        override fun cancel() {
            delegate.cancel()
        }

        override fun cleanup() {
            delegate.cleanup()
        }

        override fun getDataClass(): Class<ByteBuffer> {
            return delegate.dataClass
        }

        override fun getDataSource(): DataSource {
            return delegate.dataSource
        }

        override fun loadData(
            priority: Priority,
            callback: DataFetcher.DataCallback<in ByteBuffer>
        ) {
            // The start time is written only while still null, so a start already stamped for the
            // same metrics object is kept.
            if (metrics?.responseStartMillis == null) {
                metrics?.responseStartMillis = systemTimeProvider.elapsedRealtime()
            }
            delegate.loadData(
                priority,
                object : DataFetcher.DataCallback<ByteBuffer> {
                    override fun onDataReady(data: ByteBuffer?) {
                        // sequenceNumber takes the file's byte length, e.g. 20480 for a 20 KB
                        // file, before the end time is stamped and the callback runs.
                        metrics?.sequenceNumber = file.length()
                        if (metrics?.responseEndMillis == null) {
                            metrics?.responseEndMillis = systemTimeProvider.elapsedRealtime()
                        }
                        callback.onDataReady(data)
                    }

                    // Failures are forwarded without stamping an end time, so responseEndMillis
                    // stays null unless something else sets it.
                    override fun onLoadFailed(e: Exception) {
                        callback.onLoadFailed(e)
                    }
                }
            )
        }
    }
}

/*
 * Creates and warms up one ProductDetailExtractor on the first preload call, keeping it so later
 * calls do nothing.
 */
package com.telvilia.mobile.domain.sdp.data.extractor

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.sdp.interfaces.module.ProductDetailExtractorPreloader

class ProductDetailExtractorPreloaderImpl(
    private val gsonProvider: CommonGsonProvider,
) : ProductDetailExtractorPreloader {
    private var extractor: ProductDetailExtractor<Any?>? = null

    /**
     * Synchronized so two concurrent callers cannot both see null and warm up two extractors.
     */
    @Synchronized
    override fun preload() {
        if (extractor == null) {
            extractor = ProductDetailExtractor<Any?>(gsonProvider).apply { warmUp() }
        }
    }
}

/*
 * Builds one CartPageExtractor and warms it up ahead of its first use.
 */
package com.telvilia.mobile.domain.cart.data.extractor

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.cart.common.module.CartPageExtractorPreloader

internal class CartPageExtractorPreloaderImpl(
    private val commonGsonProvider: CommonGsonProvider
) : CartPageExtractorPreloader {

    private var cartPageExtractor: CartPageExtractor? = null

    @Synchronized
    override fun preload() {
        if (cartPageExtractor == null) {
            cartPageExtractor = CartPageExtractor(commonGsonProvider)
                .apply {
                    warmUp()
                }
        }
    }

}

/*
 * Builds one CheckoutPageExtractor over JsonObject on the first preload call and warms it up.
 * Later calls find the stored instance and do nothing, so warm-up happens once per preloader.
 */
package com.telvilia.mobile.domain.checkout.data.extractor

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.checkout.common.network.CheckoutPageExtractorPreloader
import com.google.gson.JsonObject

internal class CheckoutPageExtractorPreloaderImpl constructor(
    private val commonGsonProvider: CommonGsonProvider
): CheckoutPageExtractorPreloader {

    /**
     * Keeping the extractor referenced is what marks preload as done; while it is null, the next
     * preload builds and warms a new one.
     */
    private var checkoutPageExtractor: CheckoutPageExtractor<JsonObject>? = null

    override fun preload() {
        if (checkoutPageExtractor == null) {
            checkoutPageExtractor = CheckoutPageExtractor<JsonObject>(commonGsonProvider).apply {
                warmUp()
            }
        }
    }
}

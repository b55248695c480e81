/*
 * Produces the final web view URL. A blank base gives an empty string. Otherwise the base, or its
 * test-mode rewrite, gets sourceType, outboundShippingPlaceId and scrollViewType added as query
 * parameters, each only when it is not blank.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store

import java.net.URI

class SellerStoreWebUrlBuilderImpl(
    private val testModeChecker: SellerStoreTestModeChecker,
    private val testWebUrlProvider: SellerStoreTestWebUrlProvider
) : SellerStoreWebUrlBuilder {

    override fun build(
        baseUrl: String,
        sourceType: String,
        outboundShippingPlaceId: String,
        scrollViewType: String
    ) =
        if (baseUrl.isBlank()) {
            ""
        } else {
            (if (testModeChecker.isTestModeOn()) testWebUrlProvider.provide(baseUrl) else baseUrl).let { url ->
                StringBuilder(url).apply {
                    val uri = URI.create(url)
                    val queryAppender = if (uri.query.isNullOrBlank()) "?" else "&"
                    append(queryAppender)
                    // Each parameter ends with & and the last character is cut afterwards. For
                    // example, /p?a=1 with only sourceType S gives /p?a=1&sourceType=S, and with
                    // no parameters it gives /p?a=1.
                    if (sourceType.isNotBlank()) {
                        append("sourceType=${sourceType}&")
                    }
                    if (outboundShippingPlaceId.isNotBlank()) {
                        append("outboundShippingPlaceId=${outboundShippingPlaceId}&")
                    }
                    if (scrollViewType.isNotBlank()) {
                        append("scrollViewType=${scrollViewType}&")
                    }
                }.run { substring(0, length - 1) }
            }
        }
}

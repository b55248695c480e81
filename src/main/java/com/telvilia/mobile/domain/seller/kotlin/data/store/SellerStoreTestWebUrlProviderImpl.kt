/*
 * Points a web view URL at the test domain stored in EngSharedPref.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store

import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref

import java.net.URI

class SellerStoreTestWebUrlProviderImpl(
    private val engSharedPref: EngSharedPref
) : SellerStoreTestWebUrlProvider {

    private fun String.stripHost(): String {
        val uri = URI.create(this)
        return if (uri.host.isNullOrBlank()) {
            this
        } else {
            this.removePrefix("${uri.scheme}://${uri.host}")
        }
    }

    override fun provide(baseUrl: String) = "${engSharedPref.getSellerStoreWebViewDomain()}${baseUrl.stripHost()}"
}

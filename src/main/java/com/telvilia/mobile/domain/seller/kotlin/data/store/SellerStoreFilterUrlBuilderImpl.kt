/*
 * Chooses the URL used to fetch seller store filters, preferring a URL the caller supplies.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.scp.ScpUrlParamsBuilder

class SellerStoreFilterUrlBuilderImpl(
    private val paramsBuilderProvider: UrlParamsBuilderProvider
) : SellerStoreFilterUrlBuilder {

    // Without a given filter URL, one is built from the vendor and shipping place.
    override fun build(filterUrl: String?, vendorId: String, outboundShippingPlaceId: String): String {
        // Only null triggers building, so an empty filterUrl is returned as it is. A null builder
        // from the provider, or a null url, gives "".
        return filterUrl ?: paramsBuilderProvider
            .newUrlParamsBuilder(ScpUrlParamsBuilder::class.java)?.apply {
                setVendorId(vendorId)
                setOutboundShippingPlaceId(outboundShippingPlaceId)
            }?.url ?: ""
    }
}

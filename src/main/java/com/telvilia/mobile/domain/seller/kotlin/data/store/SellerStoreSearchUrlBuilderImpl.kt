/*
 * Builds the relative request URL for a seller store page from the request data. It falls back to
 * DEFAULT_URL when the data is null or its requestUri is blank.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store

import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData
import com.telvilia.mobile.foundation.util.UrlUtil

class SellerStoreSearchUrlBuilderImpl : SellerStorePageUrlBuilder {

    override fun build(data: SellerStorePageRequestData?) =
        data?.run {
            // outboundShippingPlaceId carries its value only when isCheckedPlace is true;
            // otherwise an empty string is sent under that key.
            UrlUtil.makeQueryString(
                "${requestUri.ifBlank { DEFAULT_URL }}",
                hashMapOf(
                    "outboundShippingPlaceId" to if (isCheckedPlace) outboundShippingPlaceId else "",
                    "scpLanding" to isScpLanding.toString(),
                    "vendorId" to vendorId
                )
            )
        } ?: DEFAULT_URL

    companion object {
        const val DEFAULT_URL = "/modular/v1/pages/2/seller/store/webView?webViewType=SEARCH"
    }
}

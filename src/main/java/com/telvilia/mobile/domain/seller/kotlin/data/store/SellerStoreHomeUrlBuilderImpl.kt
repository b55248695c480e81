/*
 * Builds the home web view URL from the page request. It uses the request URI, or the home
 * template when that URI is blank, and adds the shipping place, scpLanding and vendorId as query
 * parameters.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store

import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData
import com.telvilia.mobile.foundation.util.UrlUtil

class SellerStoreHomeUrlBuilderImpl : SellerStorePageUrlBuilder {

    override fun build(data: SellerStorePageRequestData?): String {
        // With null data, the bare template is returned with no query parameters.
        data ?: return SELLER_STORE_HOME_WEB_VIEW_URL
        return UrlUtil.makeQueryString(
            data.requestUri.takeIf { it.isNotBlank() }
                ?: SELLER_STORE_HOME_WEB_VIEW_URL,
            hashMapOf(
                KEY_OUTBOUND_SHIPPING_PLACE_ID to if (data.isCheckedPlace) data.outboundShippingPlaceId else "",
                KEY_SCP_LANDING to data.isScpLanding.toString(),
                KEY_VENDOR_ID to data.vendorId
            )
        )
    }

    companion object {
        private const val SELLER_STORE_HOME_WEB_VIEW_URL =
            "/modular/v1/pages/2/seller/store/webView?webViewType=HOME"
        private const val KEY_OUTBOUND_SHIPPING_PLACE_ID = "outboundShippingPlaceId"
        private const val KEY_SCP_LANDING = "scpLanding"
        private const val KEY_VENDOR_ID = "vendorId"
    }
}

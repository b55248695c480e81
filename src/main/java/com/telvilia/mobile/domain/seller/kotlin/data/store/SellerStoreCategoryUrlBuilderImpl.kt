/*
 * Builds the category web view URL from the page request. It uses the request URI, or the built-in
 * template when that URI is blank. It then replaces the "{componentId}" placeholder with the
 * category id and appends scpLanding and vendorId as query parameters.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store

import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData
import com.telvilia.mobile.foundation.util.UrlUtil

class SellerStoreCategoryUrlBuilderImpl : SellerStorePageUrlBuilder {

    override fun build(data: SellerStorePageRequestData?): String {
        // With null data, the template comes back with "{componentId}" still in it and no query
        // parameters added.
        data ?: return SELLER_STORE_CATEGORY_WEB_VIEW_URL
        return UrlUtil.makeQueryString(
            (data.requestUri.takeIf { it.isNotBlank() }
                ?: SELLER_STORE_CATEGORY_WEB_VIEW_URL)
                .replace(URL_COMPONENT_ID_PARAMETER_KEY, data.categoryId, false),
            hashMapOf(
                KEY_SCP_LANDING to data.isScpLanding.toString(),
                KEY_VENDOR_ID to data.vendorId
            )
        )
    }

    companion object {
        private const val SELLER_STORE_CATEGORY_WEB_VIEW_URL =
            "/modular/v1/pages/2/seller/store/webView?webViewType=CATEGORY&componentId={componentId}"
        private const val URL_COMPONENT_ID_PARAMETER_KEY = "{componentId}"
        private const val KEY_SCP_LANDING = "scpLanding"
        private const val KEY_VENDOR_ID = "vendorId"
    }
}

/*
 * Supplies the endpoint path and query parameters for the V2 removal API. Unlike the first
 * provider, it implements no interface and sends no memberSrl.
 */
package com.telvilia.mobile.domain.recentlyviewed.interactor

import android.net.Uri
import java.util.AbstractMap

class RecentlyViewedRemoveUrlV2Provider {
    fun buildUrl(path: String?): String {
        // The encoded segment is appended after the modular endpoint base, so path "123" makes the
        // URL end in "/viewed-products/123".
        return Uri.parse("/modular/v1/endpoints/12949/v3/viewed-products").buildUpon().let {
            it.appendPath(path)
            it.build().toString()
        }
    }

    fun getParamInfo(
            cartSessionId: String?,
            productId: String?,
            productType: String?,
            sourceType: String?
    ) : List<Map.Entry<String, String?>> {
        // Always four entries in this order; null values stay in the list.
        return mutableListOf<Map.Entry<String, String?>>().apply {
            add(AbstractMap.SimpleEntry("productId", productId))
            add(AbstractMap.SimpleEntry("cartSessionId", cartSessionId))
            add(AbstractMap.SimpleEntry("productType", productType))
            add(AbstractMap.SimpleEntry("sourceType", sourceType))
        }
    }
}

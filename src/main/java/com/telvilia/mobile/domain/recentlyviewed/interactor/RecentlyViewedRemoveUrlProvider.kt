/*
 * Supplies the endpoint path and query parameters for the first removal API, as its
 * RecentRemoveProvider.
 */
package com.telvilia.mobile.domain.recentlyviewed.interactor

import android.net.Uri
import java.util.AbstractMap

class RecentlyViewedRemoveUrlProvider : RecentRemoveProvider {
    override fun buildUrl(path: String?): String {
        // appendPath encodes the segment, so path "123" gives "/v3/viewed-products/123".
        return Uri.parse("/v3/viewed-products").buildUpon().run {
            appendPath(path)
            build().toString()
        }
    }

    override fun getParamInfo(
            cartSessionId: String?,
            memberSrl: String?,
            productId: String?,
            productType: String?,
            sourceType: String?
    ) : MutableList<java.util.Map.Entry<String, String?>> {
        // All five keys are always present in this fixed order, even when a value is null, and the
        // returned list is mutable.
        return mutableListOf<java.util.Map.Entry<String, String?>>().apply {
            add(AbstractMap.SimpleEntry("productId", productId))
            add(AbstractMap.SimpleEntry("cartSessionId", cartSessionId))
            add(AbstractMap.SimpleEntry("memberSrl", memberSrl))
            add(AbstractMap.SimpleEntry("productType", productType))
            add(AbstractMap.SimpleEntry("sourceType", sourceType))
        }
    }
}

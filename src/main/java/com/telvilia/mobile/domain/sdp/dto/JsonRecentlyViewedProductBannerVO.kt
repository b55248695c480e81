/*
 * Wraps a reassignable, nullable RecentlyViewedProductBannerVO and returns it unchanged from
 * getRdata as Any?.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonRecentlyViewedProductBannerVO constructor(
        var rData: RecentlyViewedProductBannerVO?
) : JsonResponse() {
    override fun getRdata(): Any? = rData
}

/*
 * Response wrapper; getRdata returns the nullable ProductDetailSwitchRocketMarketWithPdd payload
 * with a narrowed type rather than Any?.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonSwitchRocketMarketWithPdd(
    val rData: ProductDetailSwitchRocketMarketWithPdd?
) : JsonResponse() {
    override fun getRdata(): ProductDetailSwitchRocketMarketWithPdd? = rData
}

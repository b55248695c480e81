/*
 * Response wrapper whose getRdata override narrows the return type to the nullable
 * ProductDetailFlexBoxItemDTO payload.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonSwitchRocketMarketWidget(
    val rData: ProductDetailFlexBoxItemDTO?
) : JsonResponse() {
    override fun getRdata(): ProductDetailFlexBoxItemDTO? = rData
}

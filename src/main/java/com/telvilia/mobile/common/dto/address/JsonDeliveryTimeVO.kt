/*
 * Carries a delivery time payload as a JSON response and exposes rData through the getRdata
 * override.
 */
package com.telvilia.mobile.common.dto.address

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonDeliveryTimeVO(
        val rData: DeliveryTimeVO?
): JsonResponse() {
    override fun getRdata(): DeliveryTimeVO? = rData
}

/*
 * Response body for an app-info update, exposing its nullable string-to-boolean map through the
 * JsonResponse getRdata override.
 */
package com.telvilia.mobile.domain.mycoupang.data.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO

data class CoudataMobileAppinfoUpdateResponseDto(
    val rData: Map<String, Boolean>?
) : JsonResponse(), DTO {
    override fun getRdata(): Map<String, Boolean>? {
        return rData
    }
}

/*
 * Carries a JSON response whose payload has no fixed type and may be null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class JsonEmptyResponseDTO(
    var rData: Any?
) : JsonResponse(), VO, DTO {
    // @see JsonResponse
    override fun getRdata(): Any? {
        // Returns rData unchanged, including null.
        return rData
    }
}

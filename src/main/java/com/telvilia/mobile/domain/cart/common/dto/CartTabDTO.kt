/*
 * JSON response wrapper whose getRdata override hands back the CartTabResult held in rData.
 */
package com.telvilia.mobile.domain.cart.common.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO

data class CartTabDTO(
        val rData: CartTabResult
): JsonResponse(),DTO {
    override fun getRdata(): CartTabResult {
        return rData
    }
}

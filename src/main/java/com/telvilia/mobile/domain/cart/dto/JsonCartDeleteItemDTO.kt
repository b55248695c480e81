/*
 * Wraps the delete-item response payload; getRdata returns it, or null when the response carried
 * none.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.cart.dto.vo.CartDeleteItemDTO
import com.telvilia.mobile.foundation.dto.DTO

class JsonCartDeleteItemDTO(
        private val rData: CartDeleteItemDTO? = null
) : JsonResponse(), DTO {
    override fun getRdata(): CartDeleteItemDTO? = rData
}

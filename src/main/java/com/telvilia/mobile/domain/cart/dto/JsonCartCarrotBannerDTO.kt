/*
 * Wraps the carrot banner response payload so the JSON response base can return it through
 * getRdata.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO

/**
 * 캐럿 배너 요청 응답 DTO
 */
class JsonCartCarrotBannerDTO(
        private val rData: CartCarrotBannerDTO? = null
) : JsonResponse(), DTO {
    override fun getRdata(): CartCarrotBannerDTO? = rData
}

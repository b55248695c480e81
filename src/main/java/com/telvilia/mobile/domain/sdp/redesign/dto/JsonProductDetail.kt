/*
 * Response wrapper carrying a ProductDetail as its rData payload.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO

class JsonProductDetail : JsonResponse(), DTO {
    /** 상세 정보 RData */
    var rData: ProductDetail? = null
        private set

    /**
     * Narrows getRdata to ProductDetail by returning the field, which is null by default.
     */
    override fun getRdata(): ProductDetail? {
        return rData
    }
}

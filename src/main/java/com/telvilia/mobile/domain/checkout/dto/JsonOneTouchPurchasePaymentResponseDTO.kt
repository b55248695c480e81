/*
 * Wraps a JSON response whose payload is a non-null OneTouchPurchasePaymentVO.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class JsonOneTouchPurchasePaymentResponseDTO(
    var rData: OneTouchPurchasePaymentVO
) : JsonResponse(), VO, DTO {
    override fun getRdata(): OneTouchPurchasePaymentVO {
        // Because rData is a var, a later reassignment changes what this returns.
        return rData
    }
}

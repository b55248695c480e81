/*
 * Response wrapper for the payment request; rData is non-null in its type, so
 * OneClickPurchaseInteractorImp hands it to onSuccess without a null check.
 */
package com.telvilia.mobile.domain.order.model.interactor

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.order.dto.OneClickPurchasePaymentVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class JsonOneClickPurchasePaymentResponseDTO(var rData: OneClickPurchasePaymentVO) : JsonResponse(), VO, DTO {

    override fun getRdata(): OneClickPurchasePaymentVO = rData
}

/*
 * Response wrapper for the purchase URL request; rData may be null, and
 * OneClickPurchaseInteractorImp reports a successful response without it as a failure.
 */
package com.telvilia.mobile.domain.order.model.interactor

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.order.dto.OneClickPurchaseUrlVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class JsonOneClickPurchaseApiDTO(var rData: OneClickPurchaseUrlVO?) : JsonResponse(), VO, DTO {

    override fun getRdata(): OneClickPurchaseUrlVO? = rData
}

/*
 * Response wrapper that requestApi parses into. getRdata exposes the nullable rData payload, and a
 * successful response that lacks it is reported as a failure.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.model.interactor

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseApiV0
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class JsonOneTouchPurchaseApiDTO(
        var rData: OneTouchPurchaseApiV0?) : JsonResponse(), VO, DTO {
    override fun getRdata() : OneTouchPurchaseApiV0? = rData
}

/*
 * Response wrapper whose payload is a nullable landing object kept in the mutable rData property.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class JsonOneTouchPurchaseDTO(
        var rData: OneTouchPurchaseLandingVO?
): JsonResponse(), VO, DTO {
    /**
     * Overrides the JsonResponse accessor so that getRdata returns rData, or null when it is
     * absent.
     */
    override fun getRdata(): OneTouchPurchaseLandingVO? = rData
}

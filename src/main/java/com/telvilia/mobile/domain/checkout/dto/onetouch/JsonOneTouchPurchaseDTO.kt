/*
 * Wraps a OneTouchPurchaseLandingVO payload as a JSON response and a DTO.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class JsonOneTouchPurchaseDTO(var rData: OneTouchPurchaseLandingVO?) : JsonResponse(), VO, DTO {
    /**
     * Reads through to the mutable rData, so reassigning rData changes what rdata returns.
     */
    override val rdata: OneTouchPurchaseLandingVO?
        get() = this.rData
}

/*
 * Wraps a OneTouchPurchaseApiV0 payload as a JSON response and a DTO.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class JsonOneTouchPurchaseApiDTO(var rData: OneTouchPurchaseApiV0?) : JsonResponse(), VO, DTO{
    /**
     * Reads through to the mutable rData, so reassigning rData changes what rdata returns.
     */
    override val rdata: OneTouchPurchaseApiV0?
        get() = this.rData
}

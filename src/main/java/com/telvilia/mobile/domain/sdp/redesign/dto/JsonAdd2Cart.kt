/*
 * Wraps an Add2CartResponse payload as the response's rData.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO

class JsonAdd2Cart : JsonResponse(), DTO {
    /**
     * The setter is private, so outside code can read rData but never assign it.
     */
    var rData: Add2CartResponse? = null
        private set

    override fun getRdata(): Add2CartResponse? {
        return rData
    }
}

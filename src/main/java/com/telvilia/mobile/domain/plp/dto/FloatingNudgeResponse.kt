/*
 * Wraps a floating nudge payload as a JSON response; getRdata returns the non-null FloatingNudgeVO
 * held in rData.
 */
package com.telvilia.mobile.domain.plp.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.plp.common.dto.FloatingNudgeVO

data class FloatingNudgeResponse(
    private val rData: FloatingNudgeVO
) : JsonResponse() {

    override fun getRdata(): FloatingNudgeVO {
        return rData
    }
}

/*
 * JSON response whose nullable rData holds a multi nudge bar; getRdata returns it typed as Any.
 */
package com.telvilia.mobile.domain.sdp.vo

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpMultiNudgeBarVO

data class JsonSdpMultiNudgeBarVO(
    var rData: SdpMultiNudgeBarVO?
) : JsonResponse() {
    override fun getRdata(): Any? {
        return rData
    }
}

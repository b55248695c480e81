/*
 * Wraps a reassignable, nullable SdpMultiNudgeBarVO from the interfaces model package and returns
 * it from getRdata as Any?.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpMultiNudgeBarVO

data class JsonSdpMultiNudgeBarVO constructor(
        var rData: SdpMultiNudgeBarVO?
) : JsonResponse() {

    override fun getRdata(): Any? {
        return rData
    }
}

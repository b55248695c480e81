/*
 * Response wrapper for an OosAlternativeListVO, but getRdata returns it as Any?, so callers must
 * cast to read it.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.network.json.JsonResponse

data class JsonOosAlternativeListVo(
        var rData: OosAlternativeListVO?
) : JsonResponse() {

    override fun getRdata(): Any? {
        return rData
    }

}

/*
 * Exposes a mutable OosAlternativeListVO payload through the JsonResponse base.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonOosAlternativeListVo(
    var rData: OosAlternativeListVO?
) : JsonResponse() {
    /**
     * Declared as Any?, so callers must cast the result.
     */
    override fun getRdata(): Any? {
        return rData
    }
}

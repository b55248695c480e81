/*
 * Exposes a mutable SimilarItemsVO payload through the JsonResponse base.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonSimilarItemsVO(
    var rData: SimilarItemsVO?
) : JsonResponse() {
    /**
     * The return type is Any?, so callers must cast to SimilarItemsVO.
     */
    override fun getRdata(): Any? {
        return rData
    }
}

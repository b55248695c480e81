/*
 * Wraps a nullable BottomButtonWebViewVO as rData and hands it back unchanged through the getRdata
 * override.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonBottomButtonWebViewResponse constructor(
        var rData : BottomButtonWebViewVO?
) : JsonResponse() {


    override fun getRdata(): Any? {
        return rData
    }
}

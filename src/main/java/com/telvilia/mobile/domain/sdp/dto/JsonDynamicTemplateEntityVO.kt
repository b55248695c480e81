/*
 * Wraps a nullable DynamicTemplateEntity from the advertising domain and returns it from getRdata
 * as Any?, so callers must cast it.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity

data class JsonDynamicTemplateEntityVO constructor(
        var rData: DynamicTemplateEntity?) : JsonResponse() {
    override fun getRdata(): Any? = rData
}

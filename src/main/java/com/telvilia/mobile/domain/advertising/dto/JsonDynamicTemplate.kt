/*
 * JSON response wrapper exposing its DynamicTemplateEntity payload through getRdata; the payload
 * defaults to null when absent.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonDynamicTemplate(
    val rData: DynamicTemplateEntity? = null
) : JsonResponse() {
    override fun getRdata(): DynamicTemplateEntity? {
        return rData
    }
}

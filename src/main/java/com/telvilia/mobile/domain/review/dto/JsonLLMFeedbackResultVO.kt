/*
 * Holds the LLM feedback result in rData, null by default, and hands it back through the getRdata
 * override.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonLLMFeedbackResultVO(
    val rData: LLMFeedbackResultVO? = null
) : JsonResponse() {

    override fun getRdata(): LLMFeedbackResultVO? {
        return rData
    }
}

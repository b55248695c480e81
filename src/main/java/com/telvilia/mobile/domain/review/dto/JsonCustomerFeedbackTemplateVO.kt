/*
 * Wraps the customer feedback template payload in rData, which is null when not supplied, and
 * getRdata returns it unchanged.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonCustomerFeedbackTemplateVO(
    val rData: CustomerFeedbackTemplateVO? = null
) : JsonResponse() {

    override fun getRdata(): CustomerFeedbackTemplateVO? {
        return rData
    }
}

/*
 * Carries the customer feedback submit result in nullable rData, which defaults to null, and
 * returns it from getRdata.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonCustomerFeedbackSubmitVO(
    val rData: CustomerFeedbackSubmitResponseVO? = null
) : JsonResponse() {

    override fun getRdata(): CustomerFeedbackSubmitResponseVO? {
        return rData
    }
}

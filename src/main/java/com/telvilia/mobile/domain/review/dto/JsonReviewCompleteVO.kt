/*
 * Wraps the review completion payload in nullable rData and returns it from getRdata as is.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonReviewCompleteVO(
    val rData: ReviewCompleteVO? = null
) : JsonResponse() {

    override fun getRdata(): ReviewCompleteVO? {
        return rData
    }
}

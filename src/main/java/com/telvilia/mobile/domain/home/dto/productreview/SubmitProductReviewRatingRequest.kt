/*
 * Builds a rating submission whose three string fields default to fixed values, so callers
 * normally pass only the submit.
 */
package com.telvilia.mobile.domain.home.dto.productreview

import com.telvilia.mobile.foundation.dto.VO

data class SubmitProductReviewRatingRequest(
    val submitType: String = "STAR_RATING",
    val channelType: String = "GW",
    val pageName: String = "GW",
    val productReviewWriteSubmit: ProductReviewWriteSubmit
) : VO {
    /**
     * Nests the submit's own map one level down, under productReviewWriteSubmit.
     */
    fun toMap(): Map<String, Any> = mapOf(
        "submitType" to submitType,
        "channelType" to channelType,
        "pageName" to pageName,
        "productReviewWriteSubmit" to productReviewWriteSubmit.toMap()
    )
}

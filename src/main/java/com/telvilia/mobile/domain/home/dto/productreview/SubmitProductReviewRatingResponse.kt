/*
 * Gson-read result of a rating submission: a code, the rData payload and a message.
 */
package com.telvilia.mobile.domain.home.dto.productreview

import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

data class SubmitProductReviewRatingResponse(
    @SerializedName("rCode")
    val rCode: String?,
    @SerializedName("rData")
    val rData: SubmitProductReviewRatingRdata?,
    @SerializedName("rMessage")
    val rMessage: String?
) : VO {
    /**
     * True only for code RET0000, so a null or any other code gives false.
     */
    val isSuccess: Boolean
        get() = rCode == "RET0000"
}

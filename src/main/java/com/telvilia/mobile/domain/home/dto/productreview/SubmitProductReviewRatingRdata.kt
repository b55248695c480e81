/*
 * Wraps the rData payload of a rating submission: the write result, a modify URL and an error
 * snack bar message, all nullable.
 */
package com.telvilia.mobile.domain.home.dto.productreview

import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

data class SubmitProductReviewRatingRdata(
    @SerializedName("productReviewWriteResponse")
    val productReviewWriteResponse: ProductReviewWriteResponse?,
    @SerializedName("modifyUrl")
    val modifyUrl: String?,
    @SerializedName("errorSnackBarMessage")
    val errorSnackBarMessage: SnackBarMessageResponse?
) : VO

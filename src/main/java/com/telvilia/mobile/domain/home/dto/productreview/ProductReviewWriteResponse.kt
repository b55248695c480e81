/*
 * Holds the review id and optional snack bar message that Gson reads from a review write result.
 */
package com.telvilia.mobile.domain.home.dto.productreview

import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

data class ProductReviewWriteResponse(
    @SerializedName("reviewId")
    val reviewId: Long?,
    @SerializedName("snackBarMessage")
    val snackBarMessage: SnackBarMessageResponse?
) : VO

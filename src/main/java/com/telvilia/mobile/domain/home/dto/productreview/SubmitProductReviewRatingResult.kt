/*
 * Holds the result of submitting a product review rating: a snackbar, an error snackbar, a modify
 * URL and a review id, each nullable.
 */
package com.telvilia.mobile.domain.home.dto.productreview

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO

data class SubmitProductReviewRatingResult(val snackbarVO: SnackbarVO?,
                                           val errorSnackbarVO: SnackbarVO?,
                                           val modifyUrl: String?,
                                           val reviewId: Long?
)

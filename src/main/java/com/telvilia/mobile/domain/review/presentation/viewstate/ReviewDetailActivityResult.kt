/*
 * Holds a ReviewActivityResult with a review id and a seller-review string. Every field is
 * nullable and has no default, so each must be passed.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult
import com.telvilia.mobile.foundation.arch.ViewState

internal data class ReviewDetailActivityResult(
    val result: ReviewActivityResult?,
    val reviewId: String?,
    val sellerReview: String?
) : ViewState

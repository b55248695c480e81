/*
 * Declares the helpful-vote load use case, whose Params carry a review id and a useful flag.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem

import com.telvilia.mobile.foundation.arch.CompletableUseCase

interface LoadReviewHelpfulItemUseCase : CompletableUseCase<LoadReviewHelpfulItemUseCase.Params> {

    data class Params(
        val reviewId: String,
        val useful: Boolean
    )
}

/*
 * Completable use case contract for loading a review quest from a URL, with a landing flag.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewquest

import com.telvilia.mobile.foundation.arch.CompletableUseCase

interface LoadReviewQuestUseCase : CompletableUseCase<LoadReviewQuestUseCase.Params> {
    data class Params(val url: String, val isLanding: Boolean)
}

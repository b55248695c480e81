/*
 * Stores the auto-translate preference through the repository. The write happens as soon as invoke
 * runs, not on subscription, and the returned Completable only completes immediately.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepository

import io.reactivex.rxjava3.core.Completable

class UpdateAutoTranslateReviewUseCaseImpl(
    private val repository: AutoTranslateReviewRepository
) : UpdateAutoTranslateReviewUseCase {
    override fun invoke(enabled: Boolean): Completable {
        repository.setAutoTranslateReviewEnabled(enabled)
        return Completable.complete()
    }
}

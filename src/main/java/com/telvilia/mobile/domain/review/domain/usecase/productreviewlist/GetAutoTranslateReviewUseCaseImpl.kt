/*
 * Reports whether automatic review translation is enabled by wrapping the repository flag in a
 * successful Single.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Single

class GetAutoTranslateReviewUseCaseImpl(
    private val repository: AutoTranslateReviewRepository
) : GetAutoTranslateReviewUseCase {

    override fun invoke(params: VoidRequest): Single<GetAutoTranslateReviewUseCase.Result> {
        // Single.just reads the flag when invoke runs, not on subscription, so a later change to
        // the flag is not seen.
        return Single.just(
            GetAutoTranslateReviewUseCase.Result.Success(
                repository.isAutoTranslateReviewEnabled
            )
        )
    }
}

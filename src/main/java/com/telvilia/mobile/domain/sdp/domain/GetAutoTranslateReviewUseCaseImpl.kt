/*
 * Wraps the repository's auto-translate-review flag in a Success result. The flag is read when
 * invoke builds Single.just, not at each subscription.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

import io.reactivex.rxjava3.core.Single

class GetAutoTranslateReviewUseCaseImpl(private val repository: AutoTranslateReviewRepository): GetAutoTranslateReviewUseCase {

    override fun invoke(params: VoidRequest): Single<GetAutoTranslateReviewUseCase.Result> {
        return Single.just(GetAutoTranslateReviewUseCase.Result.Success(repository.isAutoTranslateReviewEnabled()))
    }
}

/*
 * Returns the reviewer rank repository's rank list stream as an untyped Observable; the
 * VoidRequest parameter is ignored and no operators are added.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewrank

import com.telvilia.mobile.domain.review.data.repository.ReviewerRankRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeReviewerRankListUseCaseImpl(private val repository: ReviewerRankRepository
) : SubscribeReviewerRankListUseCase {

    override fun invoke(params: VoidRequest): Observable<*> {
        return repository.subscribeReviewRankList()
    }
}

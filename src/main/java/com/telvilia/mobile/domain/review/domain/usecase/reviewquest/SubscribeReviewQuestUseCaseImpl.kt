/*
 * Returns the review quest repository's review quest stream as an untyped Observable; the
 * VoidRequest is ignored and nothing is mapped or filtered.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewquest

import com.telvilia.mobile.domain.review.data.repository.reviewquest.ReviewQuestRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeReviewQuestUseCaseImpl(private val repository: ReviewQuestRepository
) : SubscribeReviewQuestUseCase {

    override fun invoke(params: VoidRequest): Observable<*> {
        return repository.subscribeReviewQuest()
    }
}

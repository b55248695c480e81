/*
 * Returns the review quest repository's bottom quest info stream as an untyped Observable,
 * ignoring the VoidRequest and adding no operators of its own.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewquest

import com.telvilia.mobile.domain.review.data.repository.reviewquest.ReviewQuestRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeBottomQuestInfoUseCaseImpl(private val repository: ReviewQuestRepository
) : SubscribeBottomQuestInfoUseCase {

    override fun invoke(params: VoidRequest): Observable<*> {
        return repository.subscribeBottomQuestInfo()
    }
}

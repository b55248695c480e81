/*
 * Exposes the written-review repository's list stream as a parameterless use case; it uses the
 * same repository type as LoadWrittenReviewListUseCaseImpl, whose load call returns only a
 * Completable.
 */
package com.telvilia.mobile.domain.review.domain.usecase.writtenreview

import com.telvilia.mobile.domain.review.data.repository.WrittenReviewRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeWrittenReviewListUseCaseImpl(private val repository: WrittenReviewRepository) :
    SubscribeWrittenReviewListUseCase {

    override fun invoke(params: VoidRequest): Observable<*> {
        return repository.subscribeWrittenReviewList()
    }
}

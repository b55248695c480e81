/*
 * Hands out the repository's reviewable product list stream as a use case: invoking it with the
 * empty request returns that repository observable directly, so subscribers receive whatever it
 * emits.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist

import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewableProductListRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

import io.reactivex.rxjava3.core.Observable

class SubscribeReviewableProductListUseCaseImpl(
        private val repository: ReviewableProductListRepository
) : SubscribeReviewableProductListUseCase {
    override operator fun invoke(params: VoidRequest): Observable<*> = repository.subscribeReviewableProductList()
}

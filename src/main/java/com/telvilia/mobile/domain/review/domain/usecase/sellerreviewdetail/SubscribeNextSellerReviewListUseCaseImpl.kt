/*
 * Returns the repository's subscribeNextSellerReviewList Observable directly. The VoidRequest
 * argument is ignored, so each call yields whatever stream the repository hands back, with no
 * added operators.
 */
package com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail

import com.telvilia.mobile.domain.review.data.repository.SellerReviewDetailRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeNextSellerReviewListUseCaseImpl(private val repository: SellerReviewDetailRepository) : SubscribeNextSellerReviewListUseCase {

    override fun invoke(params: VoidRequest): Observable<Response> {
        return repository.subscribeNextSellerReviewList()
    }
}

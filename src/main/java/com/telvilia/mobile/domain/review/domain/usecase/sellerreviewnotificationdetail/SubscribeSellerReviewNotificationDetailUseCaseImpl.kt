/*
 * Returns the Observable from the repository's subscribeReviewDetail, whose name differs from this
 * use case's name. The VoidRequest argument is ignored, and nothing is added to the stream.
 */
package com.telvilia.mobile.domain.review.domain.usecase.sellerreviewnotificationdetail

import com.telvilia.mobile.domain.review.data.repository.SellerReviewNotificationDetailRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeSellerReviewNotificationDetailUseCaseImpl(private val repository: SellerReviewNotificationDetailRepository) : SubscribeSellerReviewNotificationDetailUseCase {

    override fun invoke(params: VoidRequest): Observable<Response> {
        return repository.subscribeReviewDetail()
    }
}

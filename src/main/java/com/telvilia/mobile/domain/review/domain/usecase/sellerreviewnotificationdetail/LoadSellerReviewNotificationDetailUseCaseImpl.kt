/*
 * Passes the review ID from params to the repository's loadSellerReviewDetail and returns its
 * Completable unchanged. No value is emitted here beyond completion or error.
 */
package com.telvilia.mobile.domain.review.domain.usecase.sellerreviewnotificationdetail

import com.telvilia.mobile.domain.review.data.repository.SellerReviewNotificationDetailRepository
import io.reactivex.rxjava3.core.Completable

class LoadSellerReviewNotificationDetailUseCaseImpl(private val repository: SellerReviewNotificationDetailRepository) : LoadSellerReviewNotificationDetailUseCase {

    override fun invoke(params: Params): Completable {
        return repository.loadSellerReviewDetail(params.reviewId)
    }
}

/*
 * Passes the seller ID and filter from params to the repository's loadSellerReviewList and returns
 * its Completable unchanged, adding no scheduling or error handling.
 */
package com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail

import com.telvilia.mobile.domain.review.data.repository.SellerReviewDetailRepository
import io.reactivex.rxjava3.core.Completable

class LoadSellerReviewListUseCaseImpl(private val repository: SellerReviewDetailRepository) : LoadSellerReviewListUseCase {

    override fun invoke(params: Params): Completable {
        return repository.loadSellerReviewList(params.sellerId, params.filter)
    }
}

/*
 * Passes the seller ID and page key from params to the repository's loadNextSellerReviewList and
 * returns its Completable unchanged, adding no scheduling or error handling.
 */
package com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail

import com.telvilia.mobile.domain.review.data.repository.SellerReviewDetailRepository
import io.reactivex.rxjava3.core.Completable

class LoadNextSellerReviewListUseCaseImpl(private val repository: SellerReviewDetailRepository) : LoadNextSellerReviewListUseCase {

    override fun invoke(params: Params): Completable {
        return repository.loadNextSellerReviewList(params.sellerId, params.pageKey)
    }
}

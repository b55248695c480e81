/*
 * Loads the reviewable-product landing screen by running the product-list load together with an
 * optional demand-review load, completing once both are done.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist

import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewDemandRepository
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewableProductListRepository

import io.reactivex.rxjava3.core.Completable

class LoadReviewableProductLandingScreenUseCaseImpl(
    private val reviewableProductListRepository: ReviewableProductListRepository,
    private val reviewDemandRepository: ReviewDemandRepository
) : LoadReviewableProductLandingScreenUseCase {

    override fun invoke(params: LoadReviewableProductLandingScreenUseCase.Params): Completable {
        // A failure while loading demand reviews is ignored
        val loadDemandReviews = if (params.needToLoadDemandList) {
            reviewDemandRepository
                .loadDemandReviews(params.reviewDemandInterceptor)
                .onErrorResumeNext {
                    Completable.complete()
                }
        } else {
            Completable.complete()
        }

        val loadReviewableProductList = reviewableProductListRepository.loadReviewableProductList(
            params.pageIndex,
            params.filter,
            params.reviewableProductListInterceptors
        )

        // mergeArray subscribes to both and completes only after both finish. Because demand
        // errors are swallowed above, only the product-list load can end the result with an error,
        // and that error also disposes a demand load still in progress.
        return Completable.mergeArray(loadReviewableProductList, loadDemandReviews)
    }
}

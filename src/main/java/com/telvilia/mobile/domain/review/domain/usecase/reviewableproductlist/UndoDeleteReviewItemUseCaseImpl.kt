/*
 * Restores a deleted review item and then refreshes the lists that depend on it. The undo request
 * runs first. Only after it emits is a landing stream built, which reloads the reviewable product
 * list and, when the flag asks for it, the demand list in parallel. A null or empty URL skips
 * everything.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist

import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewDemandRepository
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewUndoDeleteRepository
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewableProductListRepository

import io.reactivex.rxjava3.core.Completable

class UndoDeleteReviewItemUseCaseImpl(
        private val reviewUndoDeleteRepository: ReviewUndoDeleteRepository,
        private val reviewableProductListRepository: ReviewableProductListRepository,
        private val reviewDemandRepository: ReviewDemandRepository
) : UndoDeleteReviewItemUseCase {

    override fun invoke(params: UndoDeleteReviewItemUseCase.Params): Completable {
        // A null or empty URL completes at once with no request, so the caller still sees success.
        return if (params.url.isNullOrEmpty()) {
            Completable.complete()
        } else {
            // Passes a copy of the interceptor list. flatMapCompletable starts the reloads only
            // after the undo call emits, and an undo error skips the reloads and fails the result.
            reviewUndoDeleteRepository.undoDeleteReviewItem(params.url, params.completedOrderVendorItemId, params.interceptors.toList())
                    .flatMapCompletable { makeLandingStream(params) }
        }
    }

    private fun makeLandingStream(params: UndoDeleteReviewItemUseCase.Params): Completable {
        // Demand list failures are ignored so they do not fail the landing stream
        val demandListCompletable = if (params.needToLoadDemandList) {
            reviewDemandRepository.loadDemandList()
                    .onErrorResumeNext { Completable.complete() }
        } else {
            Completable.complete()
        }
        // mergeArray subscribes to both streams together and completes when both do. A product
        // list error still fails the result, unlike a demand list error.
        return Completable.mergeArray(
                reviewableProductListRepository.loadReviewableProductList(),
                demandListCompletable
        )
    }
}

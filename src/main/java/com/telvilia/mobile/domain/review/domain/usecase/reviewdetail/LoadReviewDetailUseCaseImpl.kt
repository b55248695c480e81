/*
 * Loads review details, then drives stay-time updates from the repository's review detail stream.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail

import com.telvilia.mobile.domain.review.data.repository.ReviewDetailRepository
import com.telvilia.mobile.domain.review.presentation.model.ReviewInfoModel
import io.reactivex.rxjava3.core.Completable

class LoadReviewDetailUseCaseImpl(private val repository: ReviewDetailRepository): LoadReviewDetailUseCase {
    override fun invoke(reviewInfoList: MutableList<ReviewInfoModel?>?): Completable {
        // A null list is loaded as an empty list, and andThen starts the detail subscription only
        // after the load completes, so a load error skips it entirely.
        return repository.loadReviewDetail(reviewInfoList ?: emptyList())
                .andThen(repository.subscribeReviewDetail().Q()
                .flatMapCompletable {
                    repository.updateReviewStayTime(it)
                })
    }
}

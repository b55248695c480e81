/*
 * Use case that asks the review detail info repository for the video list of the given review and
 * returns that result unchanged.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail

import com.telvilia.mobile.domain.review.data.repository.ReviewDetailInfoRepository
import com.telvilia.mobile.domain.review.presentation.model.ReviewInfoModel

class LoadReviewDetailVideoListUseCaseImpl(private val repository: ReviewDetailInfoRepository)
    : LoadReviewDetailVideoListUseCase{
    override fun invoke(params: ReviewInfoModel) =
        repository.loadReviewVideoList(params)
}

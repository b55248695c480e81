/*
 * Use case that asks the review detail info repository for the image list of the given review and
 * returns that result unchanged.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail

import com.telvilia.mobile.domain.review.data.repository.ReviewDetailInfoRepository
import com.telvilia.mobile.domain.review.presentation.model.ReviewInfoModel

class LoadReviewDetailImageListUseCaseImpl(private val repository: ReviewDetailInfoRepository)
    :LoadReviewDetailImageListUseCase{
    override fun invoke(params: ReviewInfoModel) =
        repository.loadReviewImageList(params)
}

/*
 * Fetches a review's detail info from the remote data source using the review, seller-review and
 * product ids carried in the model, then keeps only the image attachments or only the video
 * attachments. Each method makes its own data-source call, and a missing list becomes
 * ApiError.DataNotAvailable rather than a null result.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.data.datasource.ReviewDetailInfoRemoteDataSource
import com.telvilia.mobile.domain.review.data.datasource.exception.ApiError
import com.telvilia.mobile.domain.review.presentation.model.ReviewInfoModel

import io.reactivex.rxjava3.core.Single

class ReviewDetailInfoRepositoryImpl(private val remoteDataSource: ReviewDetailInfoRemoteDataSource) :
    ReviewDetailInfoRepository {
    override fun loadReviewImageList(params: ReviewInfoModel): Single<*> =
        remoteDataSource.loadReviewDetailInfo(
            params.intentDetailData.reviewId, params.intentDetailData.sellerReviewId,
            params.intentDetailData.productId
        ).flatMap {
            // A null productReview and a null attachments list both take the error branch. An
            // empty list is non-null and succeeds.
            val attachments = it.productReview?.attachments
            attachments?.let {
                Single.just(it)
            } ?: Single.error(ApiError.DataNotAvailable)
        }

    override fun loadReviewVideoList(params: ReviewInfoModel): Single<*> =
        remoteDataSource.loadReviewDetailInfo(
            params.intentDetailData.reviewId,
            params.intentDetailData.sellerReviewId,
            params.intentDetailData.productId
        ).flatMap {
            val videoAttachments = it.productReview?.videoAttachments
            videoAttachments?.let {
                Single.just(it)
            } ?: Single.error(ApiError.DataNotAvailable)
        }
}

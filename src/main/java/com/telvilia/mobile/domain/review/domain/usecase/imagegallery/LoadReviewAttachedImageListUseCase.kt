/*
 * Declares the contract for loading one page of images attached to reviews. Inputs arrive in
 * Params, and the result comes back as one of two list shapes.
 */
package com.telvilia.mobile.domain.review.domain.usecase.imagegallery

import com.telvilia.mobile.domain.review.dto.ReviewImageListVO
import com.telvilia.mobile.domain.review.dto.ReviewImageListWithAdVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.platform.rds.theme.Theme

interface LoadReviewAttachedImageListUseCase :
    SingleUseCase<LoadReviewAttachedImageListUseCase.Params, LoadReviewAttachedImageListUseCase.Result> {

    /**
     * Most fields are nullable. The implementation forwards most of them unchanged, and a
     * non-empty vendorId by itself switches to the seller-review query.
     */
    data class Params(
        val productId: String?,
        val vendorItemId: String?,
        val pageIndex: Int,
        val roleCode: String?,
        val vendorId: String?,
        val market: String?,
        val nextPageParam: String?,
        val reviewExtraParams: String?,
        val theme: Theme?,
        val showDesc: String?,
        val vendorItemIds: String?,
    )

    /**
     * Sealed, so callers can match exhaustively on the two payloads. Which case arrives depends on
     * the query path the implementation takes.
     */
    sealed class Result {
        data class ReviewImageList(val data: ReviewImageListVO) : Result()
        data class ReviewImageListWithAd(val data: ReviewImageListWithAdVO) : Result()
    }
}

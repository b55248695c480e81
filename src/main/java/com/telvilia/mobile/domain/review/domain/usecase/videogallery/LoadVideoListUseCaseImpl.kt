/*
 * Loads one page of review-attached videos, adding the auto-translate setting, which is read on
 * each invoke call.
 */
package com.telvilia.mobile.domain.review.domain.usecase.videogallery

import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepository
import com.telvilia.mobile.domain.review.data.repository.ReviewGalleryRepository
import com.telvilia.mobile.domain.review.dto.ReviewVideoListWithAdVO
import io.reactivex.rxjava3.core.Single

class LoadVideoListUseCaseImpl(
    private val repository: ReviewGalleryRepository,
    private val autoTranslateReviewRepository: AutoTranslateReviewRepository
) : LoadVideoListUseCase {

    override fun invoke(params: LoadVideoListUseCase.Params): Single<ReviewVideoListWithAdVO> {
        // Read when invoke runs, not on subscription, so the returned Single keeps that value.
        val enable = autoTranslateReviewRepository.isAutoTranslateReviewEnabled()
        // Theme and the flag come before nextPageParam here, unlike in Params, and an empty list
        // always fills the last argument.
        return repository.loadReviewAttachedVideoList(
            params.productId,
            params.vendorItemId,
            params.pageIndex,
            params.rolCode,
            params.market,
            params.theme,
            enable,
            params.nextPageParam,
            params.reviewExtraParams,
            listOf()
        )
    }
}

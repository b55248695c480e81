/*
 * Loads one page of review-attached images by choosing between a seller-review query and a
 * product-review query, then wraps the repository's Single in the matching Result case. Only
 * vendorId decides the branch. The product path also reads the auto-translate setting before it
 * builds its request.
 */
package com.telvilia.mobile.domain.review.domain.usecase.imagegallery

import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepository
import com.telvilia.mobile.domain.review.data.repository.ReviewGalleryRepository
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewImageGalleryLogger
import io.reactivex.rxjava3.core.Single

class LoadReviewAttachedImageListUseCaseImpl(
    private val reviewGalleryRepository: ReviewGalleryRepository,
    private val reviewImageGalleryLogger: ReviewImageGalleryLogger,
    private val autoTranslateReviewRepository: AutoTranslateReviewRepository,
) : LoadReviewAttachedImageListUseCase {

    override fun invoke(params: LoadReviewAttachedImageListUseCase.Params): Single<LoadReviewAttachedImageListUseCase.Result> {
        // A null or empty vendorId goes to the product path. For example, vendorId "" with a
        // productId set calls loadReviewAttachedImageList. The seller path ignores productId,
        // roleCode, theme, nextPageParam and the other product fields.
        return if (!params.vendorId.isNullOrEmpty()) {
            // Only the seller path records usage; the product path logs nothing.
            reviewImageGalleryLogger.logReviewInteractorUsage("ReviewAttachmentApiInteractor", "requestImageUrlByPage for sellerReview")
            reviewGalleryRepository.loadSellerReviewAttachedImageList(
                vendorId = params.vendorId,
                pageIndex = params.pageIndex,
                market = params.market,
                contentViewTypeFilter = listOf()
            ).map { LoadReviewAttachedImageListUseCase.Result.ReviewImageList(it) }
        } else {
            // This is read when invoke runs, not when the returned Single is subscribed. A setting
            // change between those two moments is not seen by this request.
            val isAutoTranslateEnabled = autoTranslateReviewRepository.isAutoTranslateReviewEnabled()
            // This result is wrapped as ReviewImageListWithAd, while the seller path yields
            // ReviewImageList.
            reviewGalleryRepository.loadReviewAttachedImageList(
                productId = params.productId,
                vendorItemId = params.vendorItemId,
                pageIndex = params.pageIndex,
                roleCode = params.roleCode,
                market = params.market,
                theme = params.theme,
                isAutoTranslateEnabled = isAutoTranslateEnabled,
                nextPageParam = params.nextPageParam,
                reviewExtraParams = params.reviewExtraParams,
                showDesc = params.showDesc,
                vendorItemIds = params.vendorItemIds,
                contentViewTypeFilter = listOf(),
            ).map { LoadReviewAttachedImageListUseCase.Result.ReviewImageListWithAd(it) }
        }
    }
}

/*
 * Logs image-summary media clicks and video play/stop impressions by delegating each call, with
 * its arguments unchanged, to a ReviewProductReviewListLogInteractor built from the given referrer
 * store.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.module.ReviewImageSummaryViewLogger

class ReviewImageSummaryViewLoggerImpl(private val referrerStore: ReferrerStore) : ReviewImageSummaryViewLogger {
    /**
     * The interactor is created on the first logging call and reused after that, so screens that
     * never log never build it.
     */
    private val reviewListLogInteractor by lazy {
        ReviewProductReviewListLogInteractor(referrerStore)
    }

    override fun logOnClickSummaryItem(itemIndex: String, mediaType: String, target: ReviewConstants.ReviewTarget?, productId: String?, vendorItemId: String?, reviewId: String?, index: Int?, filterType: String?, filterValue: String?) {
        reviewListLogInteractor.logMediaItemClick(itemIndex, mediaType, target, productId, vendorItemId, reviewId, index, filterType, filterValue)
    }

    override fun logOnVideoPlay(reviewId: String) {
        reviewListLogInteractor.logVideoPlayImpression(reviewId)
    }

    override fun logOnVideoStop(reviewId: String) {
        reviewListLogInteractor.logVideoStopImpression(reviewId)
    }
}

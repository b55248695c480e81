/*
 * Maps each review-lounge screen event to one call on ReviewLoungeLogInteractor; a header or
 * footer click on the reviews section logs nothing.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

class ReviewLoungeLoggerImpl(private val reviewLoungeLogInteractor: ReviewLoungeLogInteractor): ReviewLoungeLogger {

    override fun logOnResume() {
        reviewLoungeLogInteractor.logPageView()
    }

    override fun logClickBanner() {
        reviewLoungeLogInteractor.logAdventurerBannerClick()
    }

    override fun logClickProductLink() {
        reviewLoungeLogInteractor.logBestReviewProductClick()
    }

    override fun logClickReviewContent() {
        reviewLoungeLogInteractor.logBestReviewClick()
    }

    override fun logClickReviewsHeaderFooter() {
        // Nothing is logged for this click.
    }

    override fun logClickReviewer() {
        reviewLoungeLogInteractor.logReviewerRankItemClick()
    }

    override fun logOnBackPressed() {
        reviewLoungeLogInteractor.logPressBackKey()
    }
}

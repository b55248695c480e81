/*
 * Forwards interactor usage reports unchanged to the shared
 * ReviewBaseLogInteractor.logInteractorUsage.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

class ReviewImageGalleryLoggerImpl: ReviewImageGalleryLogger {
    override fun logReviewInteractorUsage(interactorName: String, methodName: String) {
        ReviewBaseLogInteractor.logInteractorUsage(interactorName, methodName)
    }
}

/*
 * Fixes the page name of a LatencyTrackerInteractor to "review" and passes the given TTI logger
 * provider through unchanged.
 */
package com.telvilia.mobile.domain.review.monitoring.logger

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.tti.TTILoggerProvider

class ReviewLatencyTracker(ttiLoggerProvider: TTILoggerProvider):
        LatencyTrackerInteractor(REVIEW_PAGE_NAME, ttiLoggerProvider) {
    companion object {
        const val REVIEW_PAGE_NAME: String = "review"
    }
}

/*
 * Logs an impression of the wow info popup through the search tracking logger.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tracking

import com.telvilia.mobile.domain.search.domain.contract.search.tracking.LogWowInfoPopupImpressionUseCase
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger

class LogWowInfoPopupImpressionUseCaseImpl(
    private val searchTrackingLogger: SearchTrackingLogger
) : LogWowInfoPopupImpressionUseCase {

    /**
     * invoke takes the keyword first, while the logger call takes searchId first. The swap happens
     * here, so callers keep the invoke order.
     */
    override fun invoke(keyword: String, searchId: String) {
        searchTrackingLogger.logWowInfoPopupImpression(searchId, keyword)
    }
}

/*
 * Wraps a logging service so every click and exposure log first passes through loggingDataUpdater
 * and then reaches the default service with the same logData.
 */
package com.telvilia.mobile.domain.search.presentation.view.actionhandler

import com.telvilia.mobile.rds.extension.service.RdsLoggingService

class SearchLoggingService(
    private val defaultLoggingService: RdsLoggingService,
    private val loggingDataUpdater: (Any?) -> Unit
): RdsLoggingService {
    override fun doClickTracking(logData: Any?) {
        loggingDataUpdater(logData)

        defaultLoggingService.doClickTracking(logData)
    }

    override fun doExposureTracking(logData: Any?) {
        loggingDataUpdater(logData)

        defaultLoggingService.doExposureTracking(logData)
    }
}

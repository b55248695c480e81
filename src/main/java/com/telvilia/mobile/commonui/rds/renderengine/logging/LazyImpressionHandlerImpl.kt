/*
 * Collects LoggingVO impressions in memory as they are marked, and sends them through
 * ComponentLogFacade when the screen pauses.
 */
package com.telvilia.mobile.commonui.rds.renderengine.logging

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade

class LazyImpressionHandlerImpl : LazyImpressionHandler {
    private var pendingImpressions: ArrayList<LoggingVO> = arrayListOf()

    override fun markLazyImpression(loggingVO: LoggingVO) {
        pendingImpressions.add(loggingVO)
    }

    /**
     * Sends every impression marked so far, in the order they were marked; an empty list sends
     * nothing.
     */
    override fun sendLazyImpressionOnPause() {
        pendingImpressions.forEach { loggingVO ->
            ComponentLogFacade.logExposureSchemas(loggingVO)
        }
    }
}

/*
 * Forwards one logging object to four facade sends in a fixed order: click logs, its adLog to the
 * ad tracking facade, then A/B trackings and feature-flag trackings. There is no catch, so an
 * exception in any send skips the ones after it.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.monitoring.logger

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarLogger

class HandleBarLoggerImpl : HandleBarLogger {
    override fun onLog(log: LoggingVO) {
        ComponentLogFacade.sendClickLogs(log)
        AdzerkTrackingLogFacade.sendClickLog(log.adLog)
        ComponentLogFacade.sendAbTrackings(log)
        ComponentLogFacade.sendFeatureFlagTrackings(log)
    }
}

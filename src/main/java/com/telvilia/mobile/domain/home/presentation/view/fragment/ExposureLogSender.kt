package com.telvilia.mobile.domain.home.presentation.view.fragment

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade

/**
 * Turns exposure tracking into a function value: each call passes the logging data, possibly null,
 * to the component log facade.
 */
internal object ExposureLogSender : (LoggingVO?) -> Unit {

    override fun invoke(vo: LoggingVO?) {
        ComponentLogFacade.doExposureTracking(vo)
    }
}

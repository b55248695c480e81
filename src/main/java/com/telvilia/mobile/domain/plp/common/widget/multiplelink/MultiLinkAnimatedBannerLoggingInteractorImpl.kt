/*
 * Forwards impression and click logs straight to ComponentLogFacade and passes the possibly null
 * logging object on unchanged.
 */
package com.telvilia.mobile.domain.plp.common.widget.multiplelink

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade

class MultiLinkAnimatedBannerLoggingInteractorImpl : MultiLinkAnimatedBannerLoggingInteractor {
    override fun logImpression(logging: LoggingVO?) {
        ComponentLogFacade.sendImpressionLog(logging)
    }

    override fun logClick(logging: LoggingVO?) {
        ComponentLogFacade.sendClickLog(logging)
    }
}

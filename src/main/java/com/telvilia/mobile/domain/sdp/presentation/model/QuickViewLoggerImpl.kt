/*
 * Sends quick-view logs for the sdp page. The exposure methods first write a flag into the
 * LoggingVO's mandatory exposure map and then pass the same object to ComponentLogFacade. The
 * click method fans one LoggingVO out to click, ad-click, A/B and feature-flag tracking, in that
 * order. The class holds no state.
 */
package com.telvilia.mobile.domain.sdp.presentation.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.schema.QuickAddToCartSnackbarGotoCartClick

class QuickViewLoggerImpl : QuickViewLogger {

    override fun sendPageViewLog(loggingVO: LoggingVO?, isLanding: Boolean) {
        // If loggingVO, its exposure schema or the mandatory map is null, no flag is written, but
        // the facade call still runs with the object as given.
        loggingVO?.exposureSchema?.mandatory?.put("isLanding", isLanding)
        ComponentLogFacade.logExposureSchemas(loggingVO)
    }

    override fun sendImpressionLoggingByPass(loggingVO: LoggingVO?, sourceType: String?) {
        loggingVO?.exposureSchema?.mandatory?.put("sourceType", sourceType)
        ComponentLogFacade.sendExposureLogs(loggingVO)
    }

    override fun sendProcessEventDispatcherLogging(loggingVO: LoggingVO?) {
        ComponentLogFacade.sendClickLogs(loggingVO)
        // When loggingVO is null, the ad click log receives null.
        AdzerkTrackingLogFacade.sendClickLog(loggingVO?.adLog)
        ComponentLogFacade.sendAbTrackings(loggingVO)
        ComponentLogFacade.sendFeatureFlagTrackings(loggingVO)
    }

    override fun sendGotoCartActionLog(productName: String?) {
        // Every field is fixed to sdp and add with addedToCart true, so only productName changes
        // between events.
        val data = QuickAddToCartSnackbarGotoCartClick.newBuilder()
                .setPageName("sdp")
                .setEventCategory("sdp")
                .setProductName(productName)
                .setEventAction("add")
                .setDomain("sdp")
                .setAddedToCart(true)
                .build()

        FluentLogger.createEventBuilder()
                .withSchema(data)
                .send()

    }
}

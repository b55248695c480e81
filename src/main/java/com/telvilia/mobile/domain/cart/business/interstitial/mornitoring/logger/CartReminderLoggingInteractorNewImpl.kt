/*
 * Forwards cart-reminder screen lifecycle points to a LatencyTrackerInteractor bound to the page
 * name "cartInterstitial", which also supplies the TTI logger. initOnCreate must run first,
 * because it initialises the tracker's logger before recording creation. Later calls record view
 * creation, stop and logSummitTTILogger on that same logger.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.tti.TtiLogger

class CartReminderLoggingInteractorNewImpl(ttiLoggerProvider: TTILoggerProvider):
    CartReminderLoggingInteractor {
    companion object {
        const val pageName = "cartInterstitial"
    }

    private val latencyTracker = LatencyTrackerInteractor(pageName, ttiLoggerProvider)
    override fun getTTILogger(): TtiLogger? {
        return latencyTracker.getTTILogger()
    }

    override fun initOnCreate() {
        latencyTracker.initTTILogger()
        latencyTracker.logCreateTTILogger()
    }

    override fun logOnActivityCreated() {
        latencyTracker.logViewCreatedTTILogger()
    }

    override fun logOnStop() {
        latencyTracker.logStopTTILogger()
    }

    override fun logSummitTTILogger() {
        latencyTracker.logSummitTTILogger()
    }
    /**
     * Nothing is released here, so cancelling is a no-op.
     */
    override fun cancel() {}
}

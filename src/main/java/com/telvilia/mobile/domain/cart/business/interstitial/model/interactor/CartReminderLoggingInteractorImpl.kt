/*
 * Wraps a latency tracker named by pageName. startLatencyTracking starts it and marks the start;
 * finishLatencyTracking marks the end, stops it and reports, so the two must be called in that
 * order.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model.interactor

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor

class CartReminderLoggingInteractorImpl : CartReminderLoggingInteractor {

    companion object {
        const val pageName: String = "cartReminder"
    }

    private val latencyTracker = LatencyTrackerInteractor(pageName)


    override fun startLatencyTracking() {
        latencyTracker.start()
        latencyTracker.markStart()
    }

    override fun finishLatencyTracking() {
        latencyTracker.markEnd()
        latencyTracker.stop()
        latencyTracker.report()
    }

    override fun cancel() {
    }
}

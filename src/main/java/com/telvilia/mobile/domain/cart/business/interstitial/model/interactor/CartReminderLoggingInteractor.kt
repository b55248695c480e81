/*
 * Contract for starting and finishing latency tracking, and a cancel hook.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model.interactor

interface CartReminderLoggingInteractor {

    fun startLatencyTracking()
    fun finishLatencyTracking()

    fun cancel()
}

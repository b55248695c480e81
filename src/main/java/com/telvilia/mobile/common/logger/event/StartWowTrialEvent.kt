/*
 * An analytics event for starting a WOW trial, holding value, currency and transaction id. Logging
 * it for a vendor writes one line under the MarketData tag.
 */
package com.telvilia.mobile.common.logger.event

import com.telvilia.mobile.foundation.util.L

data class StartWowTrialEvent(
        val value: Double,
        val currency: String,
        val transactionId: String
) : MarketEvent() {

    override fun eventName(): String = "start_WOW_trial"

    override fun logEvent(vendor: String) {
        L.b("MarketData", "[=== ${eventName()} $vendor ===]: value = $value, currency = $currency, transactionID = $transactionId ")
    }

    companion object {

        fun fromMap(params: Map<*, *>?, currency: String): StartWowTrialEvent {
            // A null map or an absent key gives an empty transaction id, but a non-String value
            // under the key makes the cast throw.
            val transactionId = params?.get("transactionId") as String? ?: ""
            // The value is always 0.0 here, whatever the params hold.
            return StartWowTrialEvent(0.0, currency, transactionId)
        }
    }
}

/*
 * Records a registration's sign-up method; logRegistration passes a single line with the event
 * name, vendor and method to L.b.
 */
package com.telvilia.mobile.common.logger.event

import com.telvilia.mobile.foundation.util.L

data class RegistrationEvent(
        val method: String
): MarketEvent() {

    override fun eventName(): String {
        return MarketEvent.Event.REGISTRATION
    }

    fun logRegistration(vendor: String) {
        L.b(MARKET_TAG, "[=== ${eventName()} $vendor ===]: method = $method")
    }
}

/*
 * Singleton login event whose log line holds only its name and the vendor.
 */
package com.telvilia.mobile.common.logger.event

import com.telvilia.mobile.foundation.util.L

object LoginEvent : MarketEvent() {
    override val eventName get() = "Login"

    override fun logEvent(vendor: String) {
        L.b("MarketData", "[=== $eventName $vendor ===]")
    }
}

/*
 * Begin-checkout event that logs value and currency, then one zero-indexed line per item.
 */
package com.telvilia.mobile.common.logger.event

import com.telvilia.mobile.foundation.util.L

data class BeginCheckoutEvent(
    var currency: String,
    val value: Double,
    val items: List<*>
) : MarketEvent() {

    override val eventName get() = "begin_checkout"

    override fun logEvent(vendor: String) {

        L.b("MarketData", "[=== $eventName $vendor ===]: value = $value, currency = $currency, items: ")

        // A non-MarketItem element throws ClassCastException at this cast.
        items.forEachIndexed{n, item ->
            L.b("MarketData", "[$n]: ${(item as MarketItem).toLogString()}")
        }
    }
}

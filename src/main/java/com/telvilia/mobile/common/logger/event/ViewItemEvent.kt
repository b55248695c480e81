/*
 * A view_item analytics event for a single item that logs value, currency and the item's log
 * string together on one MarketData line.
 */
package com.telvilia.mobile.common.logger.event

import com.telvilia.mobile.foundation.util.L

data class ViewItemEvent(
    var currency: String,
    val value: Double,
    val item: MarketItem
) : MarketEvent() {

    override fun eventName(): String = "view_item"

    override fun logEvent(vendor: String) {
        L.b("MarketData", "[=== ${eventName()} $vendor ===]: value = $value, " +
                "currency = $currency, item = ${item.toLogString()}")
    }
}

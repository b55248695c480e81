/*
 * A view_cart analytics event whose logEvent writes a header line with value and currency under
 * the MarketData tag. It then writes one line per cart item.
 */
package com.telvilia.mobile.common.logger.event

import com.telvilia.mobile.foundation.util.L

data class ViewCartEvent(
    val currency: String,
    val value: Double,
    val items: List<MarketItem>
) : MarketEvent() {

    override fun eventName(): String = "view_cart"

    override fun logEvent(vendor: String) {
        L.b("MarketData", "[=== ${eventName()} $vendor ===]: value = $value, " +
                "currency = $currency, items: ")

        // Items are logged in list order with zero-based indexes, so a two-item cart gives "[0]"
        // and "[1]" lines, and an empty cart logs only the header.
        items.forEachIndexed { index, marketItem ->
            L.b("MarketData", "[$index]: ${marketItem.toLogString()}")
        }
    }
}

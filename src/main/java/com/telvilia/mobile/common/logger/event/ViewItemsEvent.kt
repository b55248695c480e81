/*
 * A view_items analytics event for a page of items from a source. logEvent writes a header line
 * with value, currency, source and pageIndex, then one line per item.
 */
package com.telvilia.mobile.common.logger.event

import com.telvilia.mobile.foundation.util.L

data class ViewItemsEvent(
    val currency: String,
    val value: Double,
    val items: List<MarketItem>,
    val source: String,
    val pageIndex: Int
) : MarketEvent() {

    override fun eventName(): String = "view_items"

    override fun logEvent(vendor: String) {
        L.b("MarketData", "[=== ${eventName()} $vendor ===]: value = $value, " +
                "currency = $currency, source = $source, pageIndex = $pageIndex, items: ")

        // Each item gets its own zero-based indexed line after the header, and an empty list logs
        // the header alone.
        items.forEachIndexed { index, marketItem ->
            L.b("MarketData", "[$index]: ${marketItem.toLogString()}")
        }
    }
}

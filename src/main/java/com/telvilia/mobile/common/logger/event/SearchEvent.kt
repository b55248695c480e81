/*
 * Holds a search keyword with its currency and result items; logSearch passes a header line, then
 * one zero-indexed line per item, to L.b under MARKET_TAG.
 */
package com.telvilia.mobile.common.logger.event

import com.telvilia.mobile.foundation.util.L

data class SearchEvent(
        val keyword: String,
        var currency: String,
        val items: List<MarketItem>
) : MarketEvent() {

    override fun eventName(): String {
        return MarketEvent.SEARCH_EVENT
    }

    fun logSearch(vendor: String) {
        L.b(MARKET_TAG, "[=== ${eventName()} $vendor ===]: keyword = $keyword, currency = $currency, items: ")
        items.forEachIndexed { idx, item ->
            L.b(MARKET_TAG, "[$idx]: ${item.toLogString()}")
        }
    }
}

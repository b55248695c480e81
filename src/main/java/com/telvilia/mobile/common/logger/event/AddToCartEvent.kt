/*
 * Add-to-cart event that logs value, currency and caller tag, then one zero-indexed line per item.
 */
package com.telvilia.mobile.common.logger.event

import com.telvilia.mobile.foundation.util.L

data class AddToCartEvent(
    val currency: String,
    val value: Double,
    val items: List<*>,

    /**
     * 어느 지점에서 불리는지 기록
     */
    private val from: String
) : MarketEvent() {

    override val eventName get() = "add_to_cart"

    override fun logEvent(vendor: String) {

        L.b("MarketData", "[=== $eventName $vendor ===]$from: value = $value, currency = $currency, items: ")

        // Each item must be a MarketItem; any other element makes this cast throw
        // ClassCastException.
        items.forEachIndexed{n, item ->
            L.b("MarketData", "[$n]: ${(item as MarketItem).toLogString()}")
        }
    }
}

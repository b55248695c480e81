/*
 * Describes items removed from the cart with their value and currency. logRemoveFromCart passes a
 * header naming the source page, then one indexed line per item, to L.b; an empty item list yields
 * only the header.
 */
package com.telvilia.mobile.common.logger.event

import com.telvilia.mobile.foundation.util.L

data class RemoveFromCartEvent(
    var currency: String,
    val value: Double,
    val items: List<MarketItem>,
    val from: String
) : MarketEvent() {

    override fun eventName(): String {
        return MarketEvent.Event.REMOVE_FROM_CART
    }

    fun logRemoveFromCart(vendor: String) {
        L.b(MARKET_TAG, "[=== ${eventName()} $vendor ====] $from: ${MarketEvent.VALUE} = $value, currency = $currency, items: ")
        items.forEachIndexed { idx, item ->
            L.b(MARKET_TAG, "[$idx]: ${item.toLogString()}")
        }
    }
}

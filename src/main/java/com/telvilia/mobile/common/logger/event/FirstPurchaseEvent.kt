/*
 * First-purchase event that logs order id, total price, currency and caller tag, then one
 * zero-indexed line per item.
 */
package com.telvilia.mobile.common.logger.event

import com.telvilia.mobile.foundation.util.L

data class FirstPurchaseEvent(
    val orderId: String,
    val totalPrice: Double,
    val items: List<*>,
    private val currency: String,

    /**
     * 어느 지점에서 불리는지 기록
     */
    private val from: String
) : MarketEvent() {
    override val eventName get() = "first_purchase"
    override fun logEvent(vendor: String) {
        L.b("MarketData", "[=== $eventName $vendor ===]$from: orderId = $orderId, totalPrice = $totalPrice" +
                ", currency = $currency, items: ")

        // Items are cast to MarketItem, so any other element throws ClassCastException partway
        // through logging.
        items.forEachIndexed{n, item ->
            L.b("MarketData", "[$n]: ${(item as MarketItem).toLogString()}")
        }
    }
}

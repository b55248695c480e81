/*
 * Describes a completed order and its items, logged under the purchase event name. logPurchase
 * passes one header line of order fields to L.b under MARKET_TAG, then one line per item with its
 * zero-based index.
 */
package com.telvilia.mobile.common.logger.event

import com.telvilia.mobile.foundation.util.L

data class PurchaseEvent(
    val orderId: String,
    val isFirstPurchase: Boolean,
    val totalPrice: Double,
    val cpBusiness: String,
    val items: List<MarketItem>,
    val currency: String,
    val from: String
) : MarketEvent() {

    override fun eventName(): String {
        return MarketEvent.PURCHASE_EVENT
    }

    fun logPurchase(vendor: String) {
        L.b(MARKET_TAG, "[=== ${eventName()} $vendor ===]$from: orderId = $orderId, isFirstPurchase = $isFirstPurchase, ${MarketEvent.Param.TOTAL_PRICE} = $totalPrice, cpBusiness = $cpBusiness, currency = $currency, items: ")
        items.forEachIndexed { idx, item ->
            L.b(MARKET_TAG, "[$idx]: ${item.toLogString()}")
        }
    }
}

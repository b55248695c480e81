/*
 * Builds a BeginCheckoutEvent from a CheckoutPageVO by reading untyped maps in its extraData. A
 * feature-flag check chooses between two map layouts. Both layouts turn product maps into
 * MarketItems through toMarketItem, and safe casts skip entries whose type does not match.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.logger.event.BeginCheckoutEvent
import com.telvilia.mobile.common.logger.event.MarketItem
import com.telvilia.mobile.common.util.NumberConvert
import com.telvilia.mobile.domain.checkout.util.CheckoutServerDrivenABFetcher

/**
 * With the flag on, the total is summed from purchaseDigest entries; with it off, the total is the
 * page's totalPrice.
 */
fun CheckoutPageVO.toBeginCheckoutEvent(): BeginCheckoutEvent {
    return if (CheckoutServerDrivenABFetcher.isFeatureFlagOn(this.extraData)) {
        this.fromPurchaseDigest()
    } else {
        this.fromPurchaseInfo()
    }
}

private fun Map<String, Any?>.toMarketItem(): MarketItem {
    // salesPriceStd wins; salesPrice is used only when that key is absent or null.
    val totalPrice = NumberConvert.toDouble(this["salesPriceStd"] ?: this["salesPrice"])
    val quantity = NumberConvert.toLong(this["quantity"])
    // The name fills both category fields, the second with spaces removed, so "Red Shoes" gives
    // "RedShoes".
    val category = this["name"] as? String ?: ""

    return MarketItem(
        NumberConvert.toText(this["productId"]),
        NumberConvert.toText(this["itemId"]),
        category,
        category.replace(" ", ""),
        calculateUnitPrice(totalPrice, quantity),
        quantity
    )
}

/**
 * Divides the line total by the quantity, so 3000.0 for quantity 3 gives 1000.0; a quantity of
 * zero or less returns the total unchanged and avoids a division by zero.
 */
private fun calculateUnitPrice(totalPrice: Double, quantity: Long): Double {
    return if (quantity > 0) {
        totalPrice / quantity
    } else {
        totalPrice
    }
}

private fun CheckoutPageVO.fromPurchaseInfo(): BeginCheckoutEvent {
    val itemListCodeList = mutableListOf<MarketItem>()
    val purchaseInfo = this.extraData?.get("purchaseInfo") as? Map<String, Any?>
    val products = purchaseInfo?.get("productList") as? List<Any?>
    itemListCodeList.addMarketItems(products)

    val total = NumberConvert.toDouble(this.totalPrice)

    return BeginCheckoutEvent("", total, itemListCodeList)
}

private fun MutableList<MarketItem>.addMarketItems(products: List<Any?>?) {
    // A null list adds nothing, and entries that are not maps are dropped.
    val items = products?.mapNotNull { it as? Map<String, Any?> }.orEmpty().map { it.toMarketItem() }
    this.addAll(items)
}

fun CheckoutPageVO.fromPurchaseDigest(): BeginCheckoutEvent {
    val itemListCodeList = mutableListOf<MarketItem>()
    // Stays 0.0 when purchaseDigest or purchaseInfos is missing.
    var total = 0.0

    val purchaseDigest = this.extraData?.get("purchaseDigest") as? Map<String, Any?>
    val purchaseInfos = purchaseDigest?.get("purchaseInfos") as? List<Any?>
    if (purchaseInfos != null) {
        purchaseInfos.mapNotNull { it as? Map<String, Any?> }.forEach { purchaseInfo ->
            val products = purchaseInfo["productList"] as? List<Any?>

            itemListCodeList.addMarketItems(products)

            // Adds each entry's revenue, so entries of 1000 and 2500 give 3500.0.
            total += NumberConvert.toDouble(purchaseInfo["totalRevenueStd"] ?: purchaseInfo["totalRevenue"])
        }
    }

    return BeginCheckoutEvent("", total, itemListCodeList)
}

/*
 * Builds an AddToCartEvent from a loosely typed result map describing one cart item. Fields are
 * coerced through NumberConvert, casts or toString with empty or null fallbacks, and only the
 * first vendor item supplies the quantity. Non-empty cp values override the market and category
 * fields, and MarketEvent sums the single MarketItem into the event total.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.logger.event.AddToCartEvent
import com.telvilia.mobile.common.logger.event.MarketEvent
import com.telvilia.mobile.common.logger.event.MarketItem
import com.telvilia.mobile.common.util.NumberConvert

fun createAddToCartEvent(result: Map<String, Any>?, currency: String, from: String): AddToCartEvent {
    val productId = NumberConvert.toText(result?.get("productId"))
    val itemId = NumberConvert.toText(result?.get("itemId"))
    val itemName = result?.get("itemName")?.toString() ?: ""
    val brandName =  result?.get("brandName")?.toString()
    val brand = MarketEvent.normalizeBrand(brandName, itemName)
    val categoryId =   result?.get("categoryIds")?.toString() ?: ""
    val pricePerUnit = NumberConvert.toDouble(result?.get("price"))
    val deliveryType = result?.get("deliveryType")?.toString()
    val vendorItems = result?.get("vendorItems") as? List<*>
    val vendorItem = vendorItems?.firstOrNull() as? Map<String, Any>

    var quantity = NumberConvert.toLong(vendorItem?.get("quantity"))
    // A quantity of 0 becomes 1, so the logged item always counts at least one unit.
    if (quantity == 0L ) {
        quantity = 1L
    }

    // Only a value already typed Double is taken; an Int or string here becomes null before
    // reaching sumTotalPrice.
    val totalPrice = result?.get("totalPrice") as? Double

    val cpBusiness = result?.get("cpBusiness") as? String ?: ""
    val cpCategoryIds = result?.get("cpCategoryIds") as? String ?: ""
    val unitName1 = result?.get("unitName1") as? String ?: ""
    val unitName2 = result?.get("unitName2") as? String ?: ""
    val nwUnitName = if (cpBusiness.isEmpty()) MarketEvent.normalizeMarket(deliveryType) else cpBusiness
    val categories = if (cpCategoryIds.isEmpty()) categoryId else cpCategoryIds

    val items = listOf(
        MarketItem(productId, itemId, itemName,
        brand, pricePerUnit , quantity , nwUnitName , unitName1 , unitName2 , categories)
    )
    return AddToCartEvent(currency,
        MarketEvent.sumTotalPrice(items, totalPrice), items, from)
}

/*
 * Turns a deal list into analytics events. Entities that are product entities or product-unit
 * widgets are each mapped to a market item from their display data. The items are then bundled
 * into a search event or into a view-items event with a summed total. An item's price is the
 * product's sales amount when positive, otherwise the first numeric display sales price, otherwise
 * zero.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.getDisplayItem
import com.telvilia.mobile.common.dto.uwidget.isProductUnitEntity
import com.telvilia.mobile.common.logger.event.MarketEvent
import com.telvilia.mobile.common.logger.event.MarketItem
import com.telvilia.mobile.common.logger.event.SearchEvent
import com.telvilia.mobile.common.logger.event.ViewItemsEvent

fun DealListVO.toSearchEvent(keyword: String?, currency: String): SearchEvent {
    val items = ArrayList<MarketItem>()
    // Other entities are dropped, and a null entity list leaves the item list empty.
    this.entityList
        ?.filter { it is ProductVitaminEntity || (it as? UWidgetEntity)?.isProductUnitEntity() == true }
        ?.forEach { entity ->
            // at most five market items are collected
            if (items.size < 5) {
                // Entities with no display data give null here; they are skipped and do not count
                // toward the five.
                entity.toMarketItem()?.let { items.add(it) }
            }
        }
    // A null keyword is sent as an empty string.
    return SearchEvent(keyword ?: "", currency, items)
}

fun DealListVO.toViewItemsEvent(
    currency: String,
    eventListIndex: Int,
    from: String
): ViewItemsEvent {
    // Unlike the search event, no limit applies here: every matching entity that has display data
    // becomes an item.
    val items = this.entityList
        ?.filter { it is ProductVitaminEntity || (it as? UWidgetEntity)?.isProductUnitEntity() == true }
        ?.mapNotNull { it.toMarketItem() }
        ?: emptyList()
    val totalValue = MarketEvent.sumTotalPrice(items)
    return ViewItemsEvent(
        currency,
        totalValue,
        items,
        from,
        eventListIndex
    )
}

private fun CommonListEntity.toMarketItem(): MarketItem? {
    // Returning null here skips entities whose display map is absent.
    val displayData = DisplayItemData(extractDisplayMap() ?: return null)
    return MarketItem(
        displayData.categoryLabel ?: "",
        displayData.statusName ?: "",
        displayData.title,
        MarketEvent.normalizeBrand(displayData.imageUrl, displayData.title),
        resolvePrice(displayData),
        1L
    )
}

private fun CommonListEntity.extractDisplayMap(): Map<String, Any?>? = when (this) {
    is ProductVitaminEntity -> displayItem
    is UWidgetEntity -> widget?.getDisplayItem()
    else -> null
}

private fun CommonListEntity.resolvePrice(displayData: DisplayItemData): Double {
    // Only product entities carry a sales amount; widgets get null here and fall back to the
    // display price.
    val salesPrice = (this as? ProductVitaminEntity)?.product?.salesPriceWrapper?.amount?.toDouble()
    // first sales price text that parses as a number once thousands separators are removed
    val displayPrice = displayData.salesPrice
        .firstNotNullOfOrNull { it?.toString()?.replace(",", "")?.toDoubleOrNull() }
    return pickPrice(salesPrice, displayPrice)
}

/**
 * Each value is truncated to a whole number before the check, so 0.5 counts as missing:
 * pickPrice(0.5, 12.0) returns 12.0, and pickPrice(null, null) returns 0.0.
 */
private fun pickPrice(primary: Double?, fallback: Double?) = when {
    (primary ?: 0.0).toLong() > 0L -> primary!!
    (fallback ?: 0.0).toLong() > 0L -> fallback!!
    else -> 0.0
}

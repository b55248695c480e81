/*
 * Builds RemoveFromCartEvent objects for analytics, either for one cart line with a caller-given
 * quantity or for a list of removed lines using each line's own quantity. findDeletedItems
 * supplies such a list by picking, from a cart page's product sections, the lines whose cartItemId
 * is in a given set. Event values come from MarketEvent.sumTotalPrice.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.logger.event.MarketEvent
import com.telvilia.mobile.common.logger.event.MarketItem
import com.telvilia.mobile.common.logger.event.RemoveFromCartEvent

/**
 * Uses the passed quantity, not the quantity stored on the line.
 */
fun CartProductItem.toRemoveFromCartEvent(currency: String, quantity: Long, page: String): RemoveFromCartEvent {
    val productName = MarketEvent.joinTexts(name)
    val items = listOf(
        MarketItem(
            productId.toString(),
            itemId.toString(),
            productName,
            productName.replace(" ", ""),
            salePrice,
            quantity
        )
    )
    return RemoveFromCartEvent(
        currency,
        MarketEvent.sumTotalPrice(items),
        items,
        page
    )
}

fun removedItemsToEvent(removedItems: List<CartProductItem>, currency: String, page: String): RemoveFromCartEvent {
    val items = removedItems.map { item ->
        val productName = MarketEvent.joinTexts(item.name)
        MarketItem(
            item.productId.toString(),
            item.itemId.toString(),
            productName,
            productName.replace(" ", ""),
            item.salePrice,
            item.quantity
        )
    }
    return RemoveFromCartEvent(
        currency,
        MarketEvent.sumTotalPrice(items),
        items,
        page
    )
}

/**
 * A null cart or no matching ids yields an empty list. Matched lines keep their section order.
 */
fun findDeletedItems(currentCart: CartPageVO?, deletedCartItemIds: Set<Long?>): List<CartProductItem> {
    return currentCart?.sections
        ?.filterIsInstance<ProductSection>()
        ?.flatMap { it.cartItemList.orEmpty() }
        ?.filter { item -> item != null && deletedCartItemIds.contains(item.cartItemId) }
        .orEmpty()
}

/*
 * Turns a cart page into a ViewCartEvent listing each CART_PRODUCT line from its product sections,
 * with ids, joined title text and sale price. The event value depends on an A/B flag. When the
 * flag is on, an order total from this page, or else from the current page, is preferred over the
 * summed items.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.event.MarketItem
import com.telvilia.mobile.common.logger.event.ViewCartEvent
import com.telvilia.mobile.common.module.CommonABTestMap

fun CartPageVO.toViewCartEvent(currency: String, current: CartPageVO?): ViewCartEvent {
    val items = sections
        .filterIsInstance<ProductSection>()
        .flatMap { it.cartItemList }
        .filter { it.type == CartProductItem.Type.CART_PRODUCT }
        .map { cartItem ->
            val productName = joinTitleText(cartItem.name)
            MarketItem(
                cartItem.productId.toString(),
                cartItem.itemId.toString(),
                productName,
                productName.replace(" ", ""),
                cartItem.salePrice,
                cartItem.quantity
            )
        }

    // Sums price times quantity, e.g. two units at 10.0 plus one at 5.0 give 25.0.
    val itemsTotal = items.sumOf { it.price * it.quantity }
    // Without any order summary the items' own total is kept.
    val value = if (CommonABTestMap.shouldFixCodigo20226C()) {
        totalSummary?.totalOrderPriceValue?.toDouble() ?: current?.totalSummary?.totalOrderPriceValue?.toDouble() ?: itemsTotal
    } else {
        itemsTotal
    }

    return ViewCartEvent(currency, value, items)
}

/**
 * A null list yields an empty string; the texts are concatenated without separators.
 */
private fun joinTitleText(attributes: List<TextAttributeVO>?): String =
    attributes?.joinToString("") { it.text }.orEmpty()

/*
 * Builds analytics AddToCartEvent objects from three sources: a displayed item, add-to-cart
 * use-case parameters, or a cart product line. Each builder makes a single MarketItem with ids,
 * name, a brand-like string, price and quantity, then wraps it with the caller's currency and
 * page. The use-case path merges fields from the attached product entity, a DisplayItemData built
 * from that entity, and the params themselves, in that order of preference. Its price comes from
 * firstNonZeroPrice.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.logger.event.AddToCartEvent
import com.telvilia.mobile.common.logger.event.MarketEvent
import com.telvilia.mobile.common.logger.event.MarketItem
import com.telvilia.mobile.common.util.NumberConvert
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase

/**
 * Fills unset values with defaults: a null doubleValue becomes 0.0 for both the event value and
 * the item price, and a null seasonText gives empty name and brand strings. Quantity is fixed at
 * 1.
 */
fun DisplayItemData.toAddToCartEvent(currency: String, page: String): AddToCartEvent =
    AddToCartEvent(
        currency,
        doubleValue ?: 0.0,
        listOf(
            MarketItem(
                NumberConvert.toText(categoryLabel),
                NumberConvert.toText(statusName),
                seasonText ?: "",
                seasonText?.replace(" ", "")
                    ?: "",
                doubleValue ?: 0.0,
                1
            )
        ),
        page
    )

fun AddToCartUseCase.Params.toAddToCartEvent(
    currency: String,
    page: String
): AddToCartEvent {
    val displayItemData = productVitaminEntity?.let(::DisplayItemData)
    val vitaminVO = productVitaminEntity?.product

    // Each field falls back in order: the entity's product, then the display data, then the
    // params' own value. For example, with no entity, id stays the params' id.
    val id = vitaminVO?.id ?: displayItemData?.categoryLabel ?: id
    val itemId = vitaminVO?.itemId ?: displayItemData?.statusName ?: itemId
    val productName = vitaminVO?.name ?: displayItemData?.seasonText ?: productName ?: ""
    val categoryId = categoryId
        ?: displayItemData?.displayGroup
        ?: ""
    // When neither the entity nor the params give a brand, the product name with spaces removed
    // stands in, e.g. "Red Shirt" gives "RedShirt".
    val productBrand = vitaminVO?.brand
        ?: brand
        ?: productName.replace(" ", "")
    val price = firstNonZeroPrice(this, displayItemData) ?: 0.0
    // A null addCartQuantity counts as one unit.
    val quantity = addCartQuantity?.toLong() ?: 1

    val items = listOf(
        MarketItem(
            NumberConvert.toText(id),
            NumberConvert.toText(itemId),
            productName,
            productBrand,
            price,
            quantity
        )
    )
    return AddToCartEvent(
        currency,
        MarketEvent.totalValue(items, totalPrice),
        items,
        page
    )
}

/**
 * Uses the caller's quantity rather than any quantity stored on the line. The event value is
 * MarketEvent.sumTotalPrice over the single item.
 */
fun CartProductItem.toAddToCartEvent(currency: String, quantity: Long, page: String): AddToCartEvent {
    val productNames = MarketEvent.joinTexts(name)
    val items = listOf(
        MarketItem(
            productId.toString(),
            itemId.toString(),
            productNames,
            productNames.replace(" ", ""),
            salePrice,
            quantity
        )
    )
    return AddToCartEvent(
        currency,
        MarketEvent.sumTotalPrice(items),
        items,
        page
    )
}

/**
 * Returns the first non-null, non-zero price among the entity's salesPrice, the display item's
 * doubleValue and its priceValue, in that order. The linked set keeps this order and drops
 * duplicate values. For example, (0.0, null, 12.5) yields 12.5. If every candidate is zero or null
 * the result is null, which the caller turns into 0.0.
 */
private fun firstNonZeroPrice(
    params: AddToCartUseCase.Params,
    displayItemData: DisplayItemData?
): Double? {
    return linkedSetOf(
        params.productVitaminEntity?.product?.salesPrice?.toDouble(),
        displayItemData?.doubleValue,
        displayItemData?.priceValue
    )
        .filterNotNull()
        .find { candidate -> candidate != 0.0 }
}

/*
 * Builds a logging AddToCartEvent from an add-to-cart parameter by turning its product into a
 * single MarketItem, totalling it and tagging the event with the caller's source.
 */
package com.telvilia.mobile.domain.plp.dto

import com.telvilia.mobile.common.logger.event.AddToCartEvent
import com.telvilia.mobile.common.logger.event.MarketEvent
import com.telvilia.mobile.common.logger.event.MarketItem
import com.telvilia.mobile.common.util.NumberConvert
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase

import kotlin.text.StringsKt

fun AddToCartOnProductListUseCase.Param.toAddToCartEvent(from: String): AddToCartEvent {

    val product = this.productVitaminEntity.product
    // A null product or name both fall back to empty, so goodsName is never null.
    val name = product?.name ?: ""

    val goodsMarketItem = MarketItem(
        goodsId = NumberConvert.toText(product?.id),
        itemId = NumberConvert.toText(product?.itemId),
        goodsName = name,
        brand = product?.brand ?: StringsKt.p1(name, " ", ""),
        price = product?.salesPrice ?: 0.0,
        quantity = this.addCartQuantity
    )

    // Wrapped in a list because totalPriceOf takes a list, and the same list becomes productData.
    val value = listOf(goodsMarketItem)
    val totalPrice = MarketEvent.totalPriceOf(value)

    return AddToCartEvent(currency = "", totalPrice = totalPrice, productData = value, from = from)
}

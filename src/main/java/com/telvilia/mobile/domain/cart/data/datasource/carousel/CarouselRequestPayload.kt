/*
 * Accumulates one product-id and item-id pair per cart item, in call order, to form the payload of
 * a carousel request.
 */
package com.telvilia.mobile.domain.cart.data.datasource.carousel

import androidx.annotation.Keep
import com.telvilia.mobile.domain.cart.dto.CartProductItem

@Keep
class CarouselRequestPayload {
    val productsInfo = mutableListOf<AdCarouselRequestParam>()

    fun addRequestParam(item: CartProductItem) {
        productsInfo.add(AdCarouselRequestParam(productId = item.productId, itemId = item.itemId))
    }
}

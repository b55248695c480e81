/*
 * Holds the data for the cart's buy-later popup: its items, title and count text, API info, and
 * keyed maps of planned delivery dates and activity badges.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalBadgeItem
import com.telvilia.mobile.foundation.dto.VO

data class CartBuyLaterPopupInfo(
    val cartItemList: List<CartBuyLaterPopupItem>? = null,
    val titleText: List<TextAttributeVO>? = null,
    val apiInfo: CartBuyLaterPopupApiInfo? = null,
    val buyLaterCountText: List<TextAttributeVO>? = null,
    val plannedDeliveryDateMap: Map<String, CartPddItem>? = null,
    val itemActivityBadgeMap: Map<String, Map<String, CartAdditionalBadgeItem>>? = null
) : VO

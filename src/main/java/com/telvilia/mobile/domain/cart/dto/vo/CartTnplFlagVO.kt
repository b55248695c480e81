/*
 * Groups nullable cart items, a single delivery entry and a two-level string-keyed delivery map;
 * every field defaults to null, so any may be absent.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.domain.cart.dto.CartPddItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.foundation.dto.VO

data class CartTnplFlagVO(
    val cartItemList: List<CartProductItem>? = null,
    val delivery: CartPddItem? = null,
    val bundleDeliveryMap: Map<String, Map<String, CartPddItem>>? = null
) : VO

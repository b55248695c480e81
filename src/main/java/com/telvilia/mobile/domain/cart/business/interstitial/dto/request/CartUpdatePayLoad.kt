/*
 * Mutable update request with the same field shape as the removal payload, but as a data class it
 * compares by value.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto.request

import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.foundation.dto.VO

data class CartUpdatePayLoad(
    var selectedItems: List<CartInterstitialItemVO>? = null,
    var updateItem: CartInterstitialItemVO? = null,
    var widgetSource: String? = null
) : VO

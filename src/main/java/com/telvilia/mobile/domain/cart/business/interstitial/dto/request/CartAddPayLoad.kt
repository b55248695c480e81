/*
 * Mutable add request whose fields all have defaults, so an empty instance can be filled field by
 * field; overwriteQuantity stays false unless set.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto.request

import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.foundation.dto.VO

data class CartAddPayLoad(
    var selectedItems: List<CartInterstitialItemVO>? = null,
    var newItem: CartInterstitialItemVO? = null,
    var widgetSource: String? = null,
    var overwriteQuantity: Boolean = false
) : VO

/*
 * Mutable removal request with null defaults; as a plain class, not a data class, it compares by
 * reference and has no copy.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto.request

import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.foundation.dto.VO

class CartRemovePayLoad(
    var selectedItems: List<CartInterstitialItemVO>? = null,
    var deleteItem: CartInterstitialItemVO? = null,
    var widgetSource: String? = null
) : VO

package com.telvilia.mobile.domain.cart.business.interstitial.model.request

import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 장바구니 담기 payload
 */
data class CartAddPayLoad constructor(
    var selectedItems:List<CartInterstitialItemVO>? = null,
    var newItem: CartInterstitialItemVO? = null,
    var widgetSource:String? = null,
    var overwriteQuantity:Boolean = false
):VO

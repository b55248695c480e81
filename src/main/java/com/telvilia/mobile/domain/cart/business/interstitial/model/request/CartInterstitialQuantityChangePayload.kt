package com.telvilia.mobile.domain.cart.business.interstitial.model.request

import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 수량 변경
 */
data class CartInterstitialQuantityChangePayload constructor(
    val selectedItems:List<CartInterstitialItemVO>? = null,
    val expectQuantity:Int,
    val changeQuantityItem:CartInterstitialIdPayLoad,
    val fromConfirmPage:Boolean,
    val added:Boolean,
    val widgetSource:String?

):VO

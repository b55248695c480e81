/*
 * Has no constructor parameters: each field starts null and must be assigned after creation.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model.request

import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 리마인더 대체상품 payload
 */
class CartReminderSubstitutePayload:VO{
    var selectedItems:List<CartInterstitialItemVO>? = null
    var newItem: CartInterstitialItemVO? = null
    var originalItem:CartInterstitialItemVO? = null
    /**
     * Nullable Boolean, so unset stays distinct from false.
     */
    var underThreshold:Boolean? = null
    var widgetSource:String? = null
}

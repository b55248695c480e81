/*
 * Used as the changeQuantityItem of CartInterstitialQuantityChangePayload; all four ids may be
 * null.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model.request

import com.telvilia.mobile.foundation.dto.VO

data class CartInterstitialIdPayLoad(
    val cartItemId:Long?,
    val vendorItemId:Long?,
    val itemId:Long?,
    val productId:Long?
):VO

/*
 * Wraps a JSON response whose rData carries the quantity-change value object; getRdata returns it
 * and may return null.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model.response

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialChangeQuantityVO
import com.telvilia.mobile.foundation.dto.VO

class CartInterstitialQuantityChangeResp(var rData: CartInterstitialChangeQuantityVO?) : JsonResponse(), VO {
    override fun getRdata() = rData
}

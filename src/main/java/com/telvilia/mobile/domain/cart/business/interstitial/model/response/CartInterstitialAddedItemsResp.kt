/*
 * Wraps a JSON response whose rData carries the added-items value object; getRdata returns it, so
 * it is null when absent.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model.response

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialAddedItemsVO
import com.telvilia.mobile.foundation.dto.VO

class CartInterstitialAddedItemsResp(val rData: CartInterstitialAddedItemsVO?) : JsonResponse(), VO {
    override fun getRdata() = rData
}

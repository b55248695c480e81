/*
 * Wraps a JSON response for the reminder add-to-cart result; rData starts null and getRdata
 * returns it as an untyped value.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model.response

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartReminderAddCart
import com.telvilia.mobile.foundation.dto.VO

class CartReminderAddCartResp : JsonResponse(), VO {
    var rData: CartReminderAddCart? = null

    override fun getRdata(): Any? {
        return rData
    }
}

/*
 * Wraps a JSON response for the reminder remove-from-cart result; rData starts null and getRdata
 * returns it as an untyped value.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model.response

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartReminderRemoveCart
import com.telvilia.mobile.foundation.dto.VO

class CartReminderRemoveCartResp : JsonResponse(), VO {
    var rData: CartReminderRemoveCart? = null

    override fun getRdata(): Any? {
        return rData
    }
}

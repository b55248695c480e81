/*
 * Wraps a JSON response for the reminder substitute result; rData starts null and getRdata returns
 * it as an untyped value.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model.response

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartReminderSubstitute
import com.telvilia.mobile.foundation.dto.VO

class CartReminderSubstituteResp : JsonResponse(), VO {
    var rData: CartReminderSubstitute? = null

    override fun getRdata(): Any? {
        return rData
    }
}

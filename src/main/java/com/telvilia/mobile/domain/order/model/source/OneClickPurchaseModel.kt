/*
 * Holds the state of one one-click purchase: the request URLs, product id and checkout post data
 * copied from the intent, and response, payment and extras fields that callers fill in later. A
 * null intent leaves all the copied values null.
 */
package com.telvilia.mobile.domain.order.model.source

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.domain.order.dto.OneClickPurchaseIntentDTO
import com.telvilia.mobile.domain.order.dto.OneClickPurchasePaymentVO
import com.telvilia.mobile.domain.order.dto.OneClickPurchaseResponseVO
import com.telvilia.mobile.domain.order.dto.OneClickPurchaseUrlVO

class OneClickPurchaseModel(oneClickPurchaseIntentDTO: OneClickPurchaseIntentDTO?) {
    var oneClickUrlVO: OneClickPurchaseUrlVO? = null
    var responseVO: OneClickPurchaseResponseVO? = null
    var extras: HashMap<String, Any?>? = null
    val oneClickRequestUrl: String? = oneClickPurchaseIntentDTO?.oneClickPurchaseRequestUrl
    val checkoutRequestUrl: String? = oneClickPurchaseIntentDTO?.checkoutRequestUrl
    val productId: String? = oneClickPurchaseIntentDTO?.productId
    var paymentVO: OneClickPurchasePaymentVO? = null
    var requestCount: Int = 0
    var checkoutPostData: CheckoutLandingPostDataDTO ? = null
    var active: Boolean = true

    init {
        oneClickPurchaseIntentDTO?.checkoutPostData?.apply {
            checkoutPostData = this
        }
    }

    /**
     * Returns null when payType is missing or is not a String, but an empty string when extras is
     * null or empty, so callers may receive either value.
     */
    fun getPayType(): String? {
        extras?.let {
            if (it.size > 0) {
                return it.get("payType") as? String
            }
        }
        return ""
    }
}

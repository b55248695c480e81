/*
 * JSON response subclass whose getRdata override returns the private rData field, typed as
 * CheckoutLandingDTO.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO

class JsonRedirectCheckoutDTO : JsonResponse() {
    private var rData: CheckoutLandingDTO? = null

    override fun getRdata(): CheckoutLandingDTO? {
        return rData
    }
}

/*
 * JSON response wrapper whose getRdata override returns the checkout token response, which is null
 * when absent.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonCheckoutTokenVO(
    val rData: CheckoutTokenResponse? = null
) : JsonResponse() {
    override fun getRdata(): CheckoutTokenResponse? {
        return rData
    }
}

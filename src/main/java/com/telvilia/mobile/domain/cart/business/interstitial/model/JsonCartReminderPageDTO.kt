/*
 * Network response whose payload is a nullable CartFreshRecoVO, returned unchanged by getRdata.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.network.json.JsonResponse

data class JsonCartReminderPageDTO(
    val rData: CartFreshRecoVO?
    ) : JsonResponse() {

    override fun getRdata(): CartFreshRecoVO? {
        return rData
    }
}

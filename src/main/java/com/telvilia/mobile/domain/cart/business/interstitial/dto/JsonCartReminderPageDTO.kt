/*
 * Wraps a JSON response whose payload is a CartFreshRecoVO, which getRdata returns unchanged and
 * possibly null.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonCartReminderPageDTO(
        val rData: CartFreshRecoVO?
): JsonResponse() {
    override fun getRdata(): CartFreshRecoVO? = rData
}

/*
 * Carries an opt-in consent result, exposed through the JsonResponse getRdata hook.
 */
package com.telvilia.mobile.common.dto.subscribe

import com.telvilia.mobile.common.dto.product.WishButtonVO
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

class OptInConsentResultResponse(
        private val rData: OptInConsentResultVO
) : JsonResponse() {

    override fun getRdata(): OptInConsentResultVO = rData

    /**
     * Every part is nullable, so callers must check which button or popup was actually sent.
     */
    data class OptInConsentResultVO(
            val wishButton: WishButtonVO?,
            val systemOptInPopup: PopupNudgingContentVO?,
            val resultOptInPopup: PopupNudgingContentVO?
    ) : VO
}

/*
 * Wraps benefit usage data as a JSON response.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class JsonAsyncBenefitUsageVO(
    val rData: BenefitUsageDataVO?
) : JsonResponse(), VO {
    /**
     * Exposes rData through JsonResponse's accessor, typed as BenefitUsageDataVO?.
     */
    override fun getRdata(): BenefitUsageDataVO? {
        return rData
    }
}

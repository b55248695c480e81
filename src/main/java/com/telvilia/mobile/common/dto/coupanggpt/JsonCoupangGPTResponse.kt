/*
 * Wraps a nullable CoupangGPTResponse payload in a JsonResponse value object, exposed through the
 * getRdata override.
 */
package com.telvilia.mobile.common.dto.coupanggpt

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class JsonCoupangGPTResponse(
    val rData: CoupangGPTResponse?
): JsonResponse(), VO {
    /**
     * Returns the constructor's rData unchanged, or null when no payload was given.
     */
    override fun getRdata(): CoupangGPTResponse? = rData
}

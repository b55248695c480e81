/*
 * Wraps a nullable GiftWrappingLandingRespDTO as a JsonResponse and returns it from getRdata.
 */
package com.telvilia.mobile.domain.checkout.dto.griftwrapping

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonGiftWrappingDTO(
        val rData: GiftWrappingLandingRespDTO?
): JsonResponse() {
    override fun getRdata() = rData
}

/*
 * Holds a bundle progress JSON response whose nullable ProgressDTO payload is exposed through the
 * JsonResponse getRdata override.
 */
package com.telvilia.mobile.common.dto.sdp.progress

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

/**
 * @Summary 번들 프로그레스 RESPONSE DTO
 */
data class JsonProgressVO(
                var rData: ProgressDTO?
) : JsonResponse() {
    /**
     * Returns rData unchanged, so a null payload comes back as null.
     */
    override fun getRdata(): ProgressDTO? {
        return rData
    }
}

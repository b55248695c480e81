/*
 * Adapts a nullable attribute page payload to JsonResponse, and is also a VO.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class JsonProductAttributePageVO (
    val rData: AttributePageVO?
): JsonResponse(), VO {
    /**
     * Returns rData typed as AttributePageVO, so no cast is needed.
     */
    override fun getRdata(): AttributePageVO? {
        return rData
    }
}

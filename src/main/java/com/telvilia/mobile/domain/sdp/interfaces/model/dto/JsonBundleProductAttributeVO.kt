/*
 * Adapts a nullable BundleProductAttributeVO payload to the JsonResponse base through getRdata.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class JsonBundleProductAttributeVO (
    val rData: BundleProductAttributeVO?
) : JsonResponse(), VO {
    /**
     * Narrows the return type, so callers get BundleProductAttributeVO without casting.
     */
    override fun getRdata(): BundleProductAttributeVO? {
        return rData
    }

}

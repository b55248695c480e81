/*
 * Response wrapper whose getRdata returns the parsed BundleProductAttributeVO, or null when rData
 * is absent.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class JsonBundleProductAttributeVO(
        val rData: BundleProductAttributeVO?
) : JsonResponse(), VO {
    override fun getRdata(): BundleProductAttributeVO? {
        return rData
    }
}

/*
 * Adapts a nullable billing page payload to the JsonResponse base through getRdata.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class JsonBundleProductBillingVO(
    val rData: BillingPageVO?
) : JsonResponse(), VO {
    /**
     * Narrowed to BillingPageVO, so a null rData is returned as null.
     */
    override fun getRdata(): BillingPageVO? {
        return rData
    }
}

/*
 * Response wrapper whose getRdata returns the BillingPageVO payload with its own type, or null
 * when missing.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class JsonBundleProductBillingVO(
        val rData: BillingPageVO?
) : JsonResponse(), VO {
    override fun getRdata(): BillingPageVO? {
        return rData
    }
}

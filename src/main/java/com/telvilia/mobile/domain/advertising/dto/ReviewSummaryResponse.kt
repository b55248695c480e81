/*
 * Exposes the mutable rData through the getRdata override, which returns null while it is unset.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

class ReviewSummaryResponse(var rData: ReviewSummaryDTO? = null) : JsonResponse() {
    override fun getRdata(): ReviewSummaryDTO? {
        return rData
    }
}

/*
 * Wraps a ReviewVideoListWithAdVO as a JsonResponse payload; rData is mutable and getRdata returns
 * it as it stands.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonReviewVideoListWithAdVO(
    var rData: ReviewVideoListWithAdVO? = null
) : JsonResponse() {
    override fun getRdata(): ReviewVideoListWithAdVO? = rData
}

/*
 * Wraps a similar product thumbnail review payload as a JsonResponse whose rdata override returns
 * rData.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonSimilarProductThumbnailReviewVO(val rData: SimilarProductThumbnailReviewVO?) : JsonResponse() {
    override val rdata: SimilarProductThumbnailReviewVO?
        get() = rData
}

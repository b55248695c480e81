/*
 * Adapts a read-only thumbnail review payload to the JsonResponse base.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonThumbnailReviewVO(
    val rData: ThumbnailReviewVO?
) : JsonResponse() {
    /**
     * Narrowed to ThumbnailReviewVO, so callers need no cast.
     */
    override fun getRdata(): ThumbnailReviewVO? {
        return rData
    }
}

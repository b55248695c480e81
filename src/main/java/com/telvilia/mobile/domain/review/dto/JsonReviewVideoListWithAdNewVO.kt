/*
 * Stores the video list with ad payload in reassignable rData, null by default, and getRdata
 * returns its current value.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonReviewVideoListWithAdNewVO(
    var rData : ReviewVideoListWithAdNewVO? = null
) : JsonResponse() {

    override fun getRdata(): ReviewVideoListWithAdNewVO? {
        return rData
    }
}

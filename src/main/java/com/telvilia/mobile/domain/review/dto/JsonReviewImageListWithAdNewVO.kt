/*
 * Holds the image list payload in rData, a var that defaults to null, so getRdata returns whatever
 * value was last assigned.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonReviewImageListWithAdNewVO(
    var rData : ReviewImageListWithAdNewVO? = null
) : JsonResponse() {

    override fun getRdata(): ReviewImageListWithAdNewVO? {
        return rData
    }
}

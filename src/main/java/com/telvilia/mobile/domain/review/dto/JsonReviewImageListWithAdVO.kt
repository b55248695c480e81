/*
 * Stores the image list with ad payload in reassignable rData, null by default, and getRdata
 * returns its current value.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonReviewImageListWithAdVO(
        var rData : ReviewImageListWithAdVO? = null
) : JsonResponse() {

    override fun getRdata(): ReviewImageListWithAdVO? {
        return rData
    }
}

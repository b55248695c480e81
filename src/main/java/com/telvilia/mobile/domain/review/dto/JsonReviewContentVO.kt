/*
 * Keeps review content in private rData, null by default, so outside code reads it only through
 * getRdata; unlike the data-class wrappers it has no generated equality or copy.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO

class JsonReviewContentVO(
    private val rData: ReviewContentVO? = null
) : JsonResponse() {

    override fun getRdata(): ReviewContentVO? {
        return rData
    }
}

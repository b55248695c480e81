/*
 * Requires a non-null undo result in rData with no default, though getRdata still declares a
 * nullable return type.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonReviewDeleteUndoResultVO(

    val rData: ReviewDeleteUndoResultVO
) : JsonResponse() {

    override fun getRdata(): ReviewDeleteUndoResultVO? {
        return rData
    }
}

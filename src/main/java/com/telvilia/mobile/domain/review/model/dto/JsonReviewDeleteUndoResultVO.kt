/*
 * Puts a delete-undo result in a JsonResponse; rData must be supplied, yet rdata is typed
 * nullable.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.common.network.json.JsonResponse

data class JsonReviewDeleteUndoResultVO (
        val rData: ReviewDeleteUndoResultVO): JsonResponse() {

    override val rdata: ReviewDeleteUndoResultVO?
        get() = rData
}

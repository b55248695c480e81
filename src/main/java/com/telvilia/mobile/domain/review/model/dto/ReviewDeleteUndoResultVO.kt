/*
 * Holds a result code and message, both nullable and required at construction.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class ReviewDeleteUndoResultVO(
    val rCode: String?,
    val rMessage: String?
) : VO

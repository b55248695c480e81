package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * 삭제 취소 결과 VO
 */
data class ReviewDeleteUndoResultVO(
        val rCode: String?,
        val rMessage: String?
) : VO

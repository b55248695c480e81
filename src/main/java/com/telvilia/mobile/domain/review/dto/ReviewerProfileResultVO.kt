package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * Reviewer profile modify 결과를 받아오는 VO
 *
 */

data class ReviewerProfileResultVO(val reviewerProfile : ReviewerProfileVO, val type : ReviewerProfileResultVO.Type) : VO{
    /**
     * Both fields are non-null, so every result carries exactly one Type.
     */
    enum class Type{
        INITIALIZE,
        UPDATE
    }
}

package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.domain.advertising.dto.ReviewLandingVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * 광고 리뷰 목록 조회 DTO
 */
data class ReviewContentWithAdVO(
    val productReview: ReviewContentVO? = null,
    val rdpLanding: ReviewLandingVO? = null
) : DTO, JsonReviewErrorInfoVO()

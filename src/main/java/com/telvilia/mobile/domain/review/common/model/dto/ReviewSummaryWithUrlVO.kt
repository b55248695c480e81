package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.domain.advertising.dto.ReviewLandingVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * 리뷰 요약 리스트
 * API response data model
 */
data class ReviewSummaryWithUrlVO(
    val productReviewList: ReviewSummaryVO? = null,

    val rlpLanding: ReviewLandingVO? = null,
    val bottomButtonList: List<ReviewContainerButtonVO>? = null,
    var nextPageKey: String? = null,
    var filterOptionsSDUI: UDynamicLayoutVO? = null
) : JsonReviewErrorInfoVO(), DTO

package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.domain.advertising.dto.ReviewLandingVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * New 리뷰 요약 리스트 V2
 * API response data model
 */
data class ReviewSummaryWithUrlNewVO(
    val productReviewListV2: ReviewSummaryVO? = null,

    val rlpLanding: ReviewLandingVO? = null,
    val bottomButtonList: List<ReviewContainerButtonVO>? = null,
    var nextPageKey: String? = null,
    var filterOptionsSDUI: UDynamicLayoutVO? = null
) : JsonReviewErrorInfoVO(), DTO

package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.widget.MarginVO

/**
 * 설문 리뷰 모듈
 */
data class SurveyReviewItemDTO(val reviewAttributes: List<SurveyReviewVO>? = null,
                               val margin: MarginVO? = null) : BaseItemDTO()

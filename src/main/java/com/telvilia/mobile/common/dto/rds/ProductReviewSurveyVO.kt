package com.telvilia.mobile.common.dto.rds

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * 리뷰 설문조사
 */
data class ProductReviewSurveyVO(
    val viewType: RdsGroupType,
    // 설문조사 요약 결과
    val summary: ProductReviewSummary?,
    // 설문조사 상세 결과
    val details: ProductReviewDetails?,
    val logging: LoggingVO?
) : Serializable, VO

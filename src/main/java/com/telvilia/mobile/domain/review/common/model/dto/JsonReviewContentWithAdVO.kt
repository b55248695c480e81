package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

/**
 * 광고 관련 정보가 포함된 단일 리뷰 조회 응답 VO
 */
data class JsonReviewContentWithAdVO(
    /** 단일 리뷰 조회 VO */
    val rData: ReviewContentWithAdVO? = null
) : JsonResponse() {

    /**
     * 리뷰 api 호출 성공으로 정상 처리될 응답 데이터
     */
    override fun getRdata(): ReviewContentWithAdVO? {
        // The override narrows the return type to ReviewContentWithAdVO; null when rData is
        // absent.
        return rData
    }
}

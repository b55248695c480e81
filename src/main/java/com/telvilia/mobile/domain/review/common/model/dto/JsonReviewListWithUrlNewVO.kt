package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

/**
 * 광고 관련 정보가 포함된 응답 VO 리뷰 리스트 정보
 */
data class JsonReviewListWithUrlNewVO(
    val rData: ReviewSummaryWithUrlNewVO? = null
) : JsonResponse() {

    /**
     * 리뷰 api 호출 성공으로 정상 처리될 응답 데이터
     */
    override fun getRdata(): ReviewSummaryWithUrlNewVO? {
        // rData defaults to null, so callers must handle a missing review summary.
        return rData
    }
}

package com.telvilia.mobile.domain.review.mvp.interactor.logging.seller

import com.telvilia.mobile.domain.review.model.dto.SellerReviewHeaderVO

/**
 * 판매자 리뷰 로깅 인터페이스
 */
interface SellerReviewLogger {

    /**
     * 판매자 리뷰 상세 impression 로깅
     */
    fun logImpression()

    /**
     * 커서 초기화
     */
    fun resetMaxPosition()

    /**
     * 판매자 리뷰 상세 페이지 로깅
     */
    fun logDetailPage()

    /**
     * 판매자 리뷰 상세 페이지 스크롤 업데이트
     */
    fun updateMaxPosition(position: Int)

    /**
     * Logs a report click for the given seller review id.
     */
    fun logReportClick(reviewId: String)

    /**
     * Later page logs use this header. Null falls back to defaults.
     */
    fun setHeader(header: SellerReviewHeaderVO?)
}

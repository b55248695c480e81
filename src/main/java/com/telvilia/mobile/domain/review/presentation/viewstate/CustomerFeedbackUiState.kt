package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.dto.SellerFeedbackTemplateVO
import com.telvilia.mobile.foundation.arch.ViewState

/**
 * 사용자 피드백 화면 상태
 * - 제목바, 평가값 입력 탬플릿, 판매자/상품 리뷰 상태로 구성
 */
data class CustomerFeedbackUiState(
    val titleBarState: TitleBarState,
    val templateState: TemplateState,
    val productReviewState: ProductReviewState,
    val sellerReviewState: SellerReviewState,
) {

    /**
     * 제목바 상태
     */
    data class TitleBarState(
        val title: List<*>?,
        val isRetail: Boolean,
        val isNormalType: Boolean,
        val hasSeller: Boolean, // 판매자 항목이 있는지
        val hasProduct: Boolean, // 상품 항목이 있는지
    ) : ViewState

    /**
     * 평가 항목 상태
     */
    data class TemplateState(
        val template: CustomerFeedbackTemplateVO,
        val isNormalType: Boolean
    )

    /**
     * 판매자 후기 작성 상태
     */
    data class SellerReviewState(
        val sellerFeedbackTemplate: SellerFeedbackTemplateVO?, // 판매자 평가
    )

    /**
     * 상품 후기 작성 상태
     */
    data class ProductReviewState(
        val productReviewContent: ReviewContentVO?, // 상품 평가
    )
}

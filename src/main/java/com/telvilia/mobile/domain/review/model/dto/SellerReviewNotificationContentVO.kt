package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.review.common.model.dto.BlindReasonVO
import com.telvilia.mobile.foundation.dto.VO

// 판매자 리뷰 알림 내용
data class SellerReviewNotificationContentVO(
    val attachments: List<ImageVO>? = null,              // 첨부
    val blindReason: BlindReasonVO? = null,             // 블라인드 사유
    val blinded: Boolean = false,                           // 블라인드 처리 여부
    val complaint: List<TextAttributeVO>? = null,       // 이의제기
    val content: List<TextAttributeVO>? = null,         // 내용
    val feedback: ImageDescriptionVO? = null,           // 피드백
    val myReview: Boolean = false,                          // 내 리뷰 여부
    val productId: Long = 0,                                // 상품 id
    val productName: List<TextAttributeVO>? = null,     // 상품명
    val reportUrl: String = "",                            // 신고 링크
    val reviewer: ReviewerVO? = null,                   // 리뷰어
    val sellerReviewAt: List<TextAttributeVO>? = null,  // 구매평 생성일
    val sellerReviewId: Long = 0,                           // 판매자 리뷰 아이디
    val vendorItemId: Long = 0                              // 벤더 아이템 id
) : VO

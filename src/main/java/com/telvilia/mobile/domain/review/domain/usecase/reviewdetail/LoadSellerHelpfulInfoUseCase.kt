package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail

import com.telvilia.mobile.foundation.arch.CompletableUseCase

/**
 * 셀러 리뷰 도움이 됨 요청 처리
 * 요청을 성공과 실패로만 구별해서
 * response 를 받지 않습니다.
 */
interface LoadSellerHelpfulInfoUseCase
    : CompletableUseCase<LoadSellerHelpfulInfoUseCase.Params> {

    // Both fields are non-null and are forwarded to the repository unchanged.
    data class Params(
        val sellerId: String,
        val useful: Boolean
    )
}

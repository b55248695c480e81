package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.foundation.arch.ViewState

/**
 * 리뷰 내역 리스트 업데이트 화면 상태
 * @param contentList 리뷰 내역 리스트
 * @param pageInfo 페이지 정보
 * @param currentPage 현재 페이지
 */
data class ReviewContentListChange(
    val contentList: List<ReviewContentVO>? = null,
    val pageInfo: PageInfo,
    val currentPage: Int = 0,
) : ViewState

package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

/**
 * 리뷰 알림 내역 업데이트
 * @param id 식별자
 * @param item 업데이트 된 아이템
 */
data class OnAlarmHistoryUpdate(
    val id: String,
    val item: Any,
) : ViewState

package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.domain.review.dto.AlarmHistoryVO
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.foundation.arch.ViewState

/**
 * 리뷰 알림 내역 로드
 * @param pageIndex 페이지 인덱스
 * @param itemList 리뷰 알림 리스트
 * @param pageInfo 페이지 정보
 * @param itemCountPerPage 페이지당 아이템 수
 */
data class OnAlarmHistoryLoad(
    val pageIndex: Int,
    val itemList: List<AlarmHistoryVO>,
    val pageInfo: PageInfo?,
    val itemCountPerPage: Int,
) : ViewState

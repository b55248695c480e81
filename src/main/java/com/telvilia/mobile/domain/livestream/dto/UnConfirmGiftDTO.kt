package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * @property eventId 이벤트 id
 * @property liveId 라이브 id
 * @property liveTitle 라이브 타이틀
 * @property requireAddress 주소 등록 기능에 대한 필요 여부. true일 경우 UI에서 주소 등록 섹션이 열려야 한다.
 * @property rewardConfirmDeadlineTimestamp 수령 가능한 마감 기한이 표시된 타임스탬프
 */
data class UnConfirmGiftDTO (
    val eventId: String?,
    val liveId: String?,
    val liveTitle: String?,
    val requireAddress: Boolean,
    val rewardConfirmDeadlineTimestamp: Long
) : DTO

package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * 약식 이벤트 정보
 */
data class EventSimpleDetail(
    val eventDescription: String,
    val eventEndTime: String,
    var eventEndTimestamp: Long,
    val eventId: String,
    val eventStartTime: String,
    var eventStartTimestamp: Long,
    val eventStatus: Int,
    val eventResultStatus: Int,
    val eventTitle: String,
    val eventType: Int,
    val liveId: String,
    val mainOperator: Int,
    val requireAddress: Boolean,
    val rewardConditionDef: RewardConditionDef?,
    val rewardConfirmDeadline: String,
    val rewardConfirmDeadlineTimestamp: Long?,
    val rewardDescription: String,
    val rewardInfo: List<RewardInfo>?
) : DTO

/*
 * Holds the data for a subscribe-to-next-live prompt as an immutable DTO, keeping the start time
 * both as text and as a number.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every field is nullable, so readers must handle any of them being absent, subscribeStatus
 * included.
 */
data class SubscribeLiveProgressDTO(
    val dialogTitle: String?,
    val startTimeStr: String?,
    val liveTitle: String?,
    val nextLiveId: String?,
    val couponDesc: String?,
    val subscribeText: String?,
    val startTime: Long?,
    val streamerUserId: String?,
    val subscribeNextTips: String?,
    val subscribeStatus: Boolean?
) : DTO

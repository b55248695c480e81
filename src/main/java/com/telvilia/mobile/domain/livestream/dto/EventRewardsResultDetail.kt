/*
 * Carries an event reward result: a status string, a remaining countdown and two comment counts.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * The countdown falls back to -1 when it is omitted, and every other field must be supplied.
 */
data class EventRewardsResultDetail (
    var rewardStatus: String,
    // 남은시간
    var liveEventCountdownRemaining: Long = -1L,
    // 보낸 댓글
    var commentSent: Int,
    // 미션횟수
    var commentNum: Int
) : DTO

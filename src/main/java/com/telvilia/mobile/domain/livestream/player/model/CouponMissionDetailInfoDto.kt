/*
 * Immutable DTO describing one coupon mission's details.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

/**
 * All fields default to zero or an empty string, so a no-argument instance is valid.
 */
data class CouponMissionDetailInfoDto(
    val missionId: Long = 0,
    val scheduleFinishTime: Long = 0L,
    val missionTypeDesc: String = "",
    val missionTargetDesc: String = "",
    val couponInfoDesc: String = "",
    val processPercent: Float = 0f,
    val status: String = ""
) : DTO

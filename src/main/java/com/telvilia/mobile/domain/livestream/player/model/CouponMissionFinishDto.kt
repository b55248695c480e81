/*
 * Mission result DTO whose fields all default, leaving couponIds an empty list rather than null.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class CouponMissionFinishDto(
    val missionId: Long = 0,
    val status: String = "",
    val missionBaseInfoText: String = "",
    val missionResultInfoText: String = "",
    val couponIds: List<String> = emptyList(),
    val liveRoomBatchId: String = ""
) : DTO

/*
 * Pairs a nullable list of coupon mission details with a liveRoomBatchId that defaults to empty.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class MissionDetailData(
    val missionDetailInfoVOS: List<CouponMissionDetailInfoDto>? = null,
    val liveRoomBatchId: String = ""
) : DTO

/*
 * Immutable DTO carrying only a liveRoomBatchId string.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class CouponMissionAddDto(
    val liveRoomBatchId: String
) : DTO

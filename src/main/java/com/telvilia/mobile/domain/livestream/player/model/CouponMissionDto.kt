package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

/**
 * 쿠폰 미션 정보 DTO
 * @property missionDetailInfoVOS 미션 정보 목록
 */
data class CouponMissionDto(
    val missionDetailInfoVOS: List<CouponMissionDetailInfoDto>? = null
) : DTO

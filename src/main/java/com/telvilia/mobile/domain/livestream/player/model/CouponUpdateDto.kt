/*
 * Wraps one optional MissionDetailData payload, which Gson decodes for coupon mission update
 * messages.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class CouponUpdateDto(
        val data: MissionDetailData? = null
) : DTO

/*
 * Pairs an event id with an optional list of reward tips.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class ConfirmDTO(
    val eventId: String,
    val tips: List<RewardTipDTO>?
) : DTO {
    /**
     * Returns the first tip whose type is exactly "COUPON", or null when tips is null or none
     * match.
     */
    fun getCouponTips(): RewardTipDTO? = tips?.firstOrNull { it.type == "COUPON" }
}

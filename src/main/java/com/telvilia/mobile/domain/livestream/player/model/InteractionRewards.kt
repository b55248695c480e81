/*
 * Pairs a required reward amount with a nullable status string.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class InteractionRewards(
    val rewardAmount: Int,
    val rewardStatus: String?
) : DTO

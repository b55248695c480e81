/*
 * Holds one RouletteEntity together with one RewardInfo as an immutable value.
 */
package com.telvilia.mobile.domain.mlp.model

import com.telvilia.mobile.common.dto.widget.RewardInfo
import com.telvilia.mobile.common.dto.widget.RouletteEntity

data class RouletteSelectedReward(
    val rouletteEntity: RouletteEntity,
    val rewardInfo: RewardInfo
)

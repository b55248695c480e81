/*
 * Wraps a selected roulette reward as a list item, taking its view type from the roulette entity;
 * no logging.
 */
package com.telvilia.mobile.domain.mlp.entity

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.mlp.model.RouletteSelectedReward

class RouletteRewardEntity(data: RouletteSelectedReward) : CommonListWrapperEntity<RouletteSelectedReward>(data.rouletteEntity.commonViewType, null, data) {

    override fun getLoggingVO(): LoggingVO? = null
}

/*
 * Carries an optional request URL and optional strategy info for a nudge bar item.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.StrategyInfoVO

data class MultiNudgeBarItemDTO (
    val requestUrl: String? = null,
    val strategyInfo: StrategyInfoVO? = null,
): BaseItemDTO()

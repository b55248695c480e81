/*
 * Top-level server payload: a version and an optional list of markets.
 */
package com.telvilia.mobile.domain.startup.region.entrance.model.server

import com.telvilia.mobile.foundation.dto.VO

data class EntranceServiceVO(val version: Long = 0L,
                             val markets: List<MarketVO>? = null) : VO

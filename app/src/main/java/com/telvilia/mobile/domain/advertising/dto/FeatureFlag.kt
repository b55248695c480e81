/*
 * Feature flag payload bundling holdout info, top-banner block info and an update interval in
 * minutes.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class FeatureFlag(
    val holdout: HoldoutInfo? = null,
    val topBannerAdBlockList: SdpTopBlockInfo? = null,
    val updateIntervalMins: Int? = null
) : VO

package com.telvilia.mobile.domain.cart.business.interstitial.model.livedata

import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialBannerEntity
import com.telvilia.mobile.domain.cart.dto.SummarySection

/**
 * 요약 섹션과 배너 데이터
 */
data class SummaryWithInfo(
    val section:SummarySection?,
    val entity: CartInterstitialBannerEntity?
)

/*
 * Pairs a nullable summary section with a nullable banner entity, and as a data class it compares
 * both by value.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto.livedata

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialBannerEntity
import com.telvilia.mobile.domain.cart.dto.SummarySection

data class SummaryWithInfo(
    val section: SummarySection?,
    val entity: CartInterstitialBannerEntity?
)

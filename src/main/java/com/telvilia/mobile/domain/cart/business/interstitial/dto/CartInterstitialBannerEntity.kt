/*
 * Wraps a banner product entity with its view type and logging as an interstitial entity.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class CartInterstitialBannerEntity(
    val viewType: String?,
    val bannerEntity: CartInterstitialProductEntity?,
    val logging: LoggingVO?
) : InterstitialEntityType() {
    /**
     * Resolved from the raw viewType string on every read, not cached.
     */
    override val commonViewType: CommonViewType
        get() = CommonViewType.findCommonViewType(viewType)

    override val loggingVO: LoggingVO?
        get() = logging
}

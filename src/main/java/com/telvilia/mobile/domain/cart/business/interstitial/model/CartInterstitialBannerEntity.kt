/*
 * Wraps a product entity as an interstitial banner. It maps the raw viewType string to a
 * CommonViewType and exposes its own logging data to the list.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class CartInterstitialBannerEntity(
    val viewType: String?,
    val bannerEntity: CartInterstitialProductEntity?,
    val logging: LoggingVO?,
) : InterstitialEntityType() {
    override fun getCommonViewType(): CommonViewType =
        CommonViewType.findCommonViewType(viewType)

    override fun getLoggingVO(): LoggingVO? = logging
}

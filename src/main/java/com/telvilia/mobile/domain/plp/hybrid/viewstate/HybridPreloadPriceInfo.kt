/*
 * Groups original price, final price and discount rate as nullable strings, each of which may be
 * missing.
 */
package com.telvilia.mobile.domain.plp.hybrid.viewstate

import com.telvilia.mobile.foundation.dto.VO

data class HybridPreloadPriceInfo(
    val originalPrice: String?,
    val finalPrice: String?,
    val discountRate: String?
) : VO

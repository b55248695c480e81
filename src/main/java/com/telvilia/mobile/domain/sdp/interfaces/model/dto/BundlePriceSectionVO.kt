/*
 * Pairs optional per-item price details with a price summary that must always be present.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class BundlePriceSectionVO(
    val priceDetails: List<BundlePriceUnitVO>?,
    val priceSummary: BundlePriceSummaryVO,
) : VO

/*
 * Holds optional price detail rows plus a price summary that must not be null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class BundlePriceSectionVO(
    val priceDetails: List<BundlePriceUnitVO>?,
    val priceSummary: BundlePriceSummaryVO
) : VO

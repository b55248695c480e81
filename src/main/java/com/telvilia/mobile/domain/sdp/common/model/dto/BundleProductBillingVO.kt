/*
 * Pairs a bundle's price groups with a price summary; either may be null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class BundleProductBillingVO(
    val billingGroups: List<BundlePriceGroupVO>?,
    val summary: BundlePriceSummaryVO?
) : VO

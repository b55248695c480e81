/*
 * Pairs a bundle's price groups with its price summary, and either one may be null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class BundleProductBillingVO (
        val billingGroups: List<BundlePriceGroupVO>?,
        val summary: BundlePriceSummaryVO?
): VO

/*
 * Summarises bundle pricing with an optional divider, per-target price rows, total text segments
 * and a map of billing prices.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field is nullable, so a null billingPrice map and an empty one are distinct states.
 */
data class BundlePriceSummaryVO(
    val divider: ImageVO?,
    val summaryByTarget: List<BundlePriceUnitVO>?,
    val summaryByTotal: List<TextAttributeVO>?,
    val billingPrice: Map<String, Long>?,
) : VO

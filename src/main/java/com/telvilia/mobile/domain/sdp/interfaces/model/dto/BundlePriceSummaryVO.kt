/*
 * Summarises bundle prices per target and in total, with an optional ImageVO or DividerVO divider.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so an empty summary can be built with no arguments; billingPrice
 * maps string keys to Long values.
 */
data class BundlePriceSummaryVO(
    val divider: ImageVO? = null,
    val rdsDivider: DividerVO? = null,
    val summaryByTarget: List<BundlePriceUnitVO>? = null,
    val summaryByTotal: List<TextAttributeVO>? = null,
    val billingPrice: Map<String, Long>? = null,
) : VO

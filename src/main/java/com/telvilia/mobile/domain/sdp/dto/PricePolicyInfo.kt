/*
 * Groups a list of PricePolicy entries with a title, a style string and an icon, all nullable and
 * defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class PricePolicyInfo(
        val pricePolicy: List<PricePolicy>? = null,
        val policyTitle: List<TextAttributeVO>? = null,
        val style: String? = null,
        val pricePolicyIcon: ImageButtonInfo? = null
) : DTO

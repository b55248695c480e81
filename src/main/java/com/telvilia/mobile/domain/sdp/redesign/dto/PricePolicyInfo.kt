/*
 * Groups any number of price policies with an optional icon; both default to null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.foundation.dto.DTO

data class PricePolicyInfo(
    val pricePolicy: List<PricePolicy>? = null,
    val pricePolicyIcon: ImageButtonInfo? = null
)  : DTO

/*
 * Groups styled title text with a list of PeriodInfo options as one item.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

data class PeriodInfoItemDTO(
        val title: List<TextAttributeVO>? = null,
        val periods: List<PeriodInfo>? = null
) : BaseItemDTO()

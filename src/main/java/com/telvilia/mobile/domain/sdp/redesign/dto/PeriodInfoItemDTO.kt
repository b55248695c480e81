/*
 * An item holding title text attributes and a list of PeriodInfo choices, both nullable.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

data class PeriodInfoItemDTO(
    val title: List<TextAttributeVO>? = null,
    val periods: List<PeriodInfo>? = null
) : BaseItemDTO()

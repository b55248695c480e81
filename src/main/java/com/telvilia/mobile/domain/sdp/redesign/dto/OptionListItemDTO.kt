/*
 * Carries styled title and header text above a list of OptionItemInfo rows; every field is
 * nullable.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

data class OptionListItemDTO(
    val titleName: List<TextAttributeVO>? = null,
    val header: List<TextAttributeVO>? = null,
    val items: List<OptionItemInfo>? = null
) : BaseItemDTO()

/*
 * A seller detail row: label and value as lists of text attributes, both defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class SdpSellerDetailItemVO(
    val label: List<TextAttributeVO>? = null,
    val value: List<TextAttributeVO>? = null
): VO

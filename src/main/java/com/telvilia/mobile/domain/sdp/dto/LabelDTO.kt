/*
 * Label holding a nullable list of text attributes and a nullable background color string.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class LabelDTO(
    val text: List<TextAttributeVO>? = null,
    val bgColor: String? = null
) : DTO

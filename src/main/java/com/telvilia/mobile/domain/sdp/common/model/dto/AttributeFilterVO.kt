/*
 * Holds one attribute filter: a numeric key that defaults to 0, with nullable name and description
 * text lists.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class AttributeFilterVO(
    val key: Long = 0L,
    val name: List<TextAttributeVO>?,
    val description: List<TextAttributeVO>?
) : VO

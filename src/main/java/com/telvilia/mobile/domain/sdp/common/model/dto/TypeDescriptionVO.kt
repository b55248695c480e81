/*
 * Holds a type's name and description as nullable lists of text attributes.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class TypeDescriptionVO(
    val name: List<TextAttributeVO>?,
    val description: List<TextAttributeVO>?,
) : VO

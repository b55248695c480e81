/*
 * Pairs a name and a description as nullable text-attribute lists; neither has a default, so both
 * must be passed.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class TypeDescriptionVO (
    val name: List<TextAttributeVO>?,
    val description: List<TextAttributeVO>?
) : VO

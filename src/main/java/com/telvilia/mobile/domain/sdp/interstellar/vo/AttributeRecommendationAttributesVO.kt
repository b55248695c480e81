/*
 * Groups one question's id, its title as text attributes, and the answer options offered under it.
 */
package com.telvilia.mobile.domain.sdp.interstellar.vo

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field may be null, so readers must handle a missing title or answer list.
 */
data class AttributeRecommendationAttributesVO (
        val id: String? = null,
        val title: List<TextAttributeVO>? = null,
        val answers: List<AttributeRecommendationAttributeVO>? = null
) : VO

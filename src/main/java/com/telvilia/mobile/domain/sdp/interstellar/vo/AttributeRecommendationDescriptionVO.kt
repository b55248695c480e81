/*
 * Pairs a description with a sub-description, each a nullable list of TextAttributeVO.
 */
package com.telvilia.mobile.domain.sdp.interstellar.vo

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Both default to null; AttributeRecommendationVO keeps instances of this in its descriptions
 * list.
 */
data class AttributeRecommendationDescriptionVO(

    val description: List<TextAttributeVO>? = null,
    val subDescription: List<TextAttributeVO>? = null

): VO

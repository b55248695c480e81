/*
 * Carries a title and a list of AttributeRecommendationAttributesVO questions;
 * AttributeRecommendationVO holds it as recoTemplate.
 */
package com.telvilia.mobile.domain.sdp.interstellar.vo

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Both default to null, so a null questions list and an empty one stay distinct.
 */
data class AttributeRecommendationPopupVO(

    val title: List<TextAttributeVO>? = null,
    val questions: List<AttributeRecommendationAttributesVO>? = null

): VO

/*
 * Groups nullable popup title and title text with a nullable list of typed detail entries for a
 * guide.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class AttributeGuideInfoVO(
        val popupTitle: List<TextAttributeVO>?,
        val title: List<TextAttributeVO>?,
        val details: List<TypeDescriptionVO>?
): VO

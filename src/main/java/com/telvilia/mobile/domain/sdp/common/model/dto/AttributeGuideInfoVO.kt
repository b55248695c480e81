/*
 * Carries the text content for an attribute guide popup.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every part is nullable, so a guide may omit its popup title, its heading or its details.
 */
data class AttributeGuideInfoVO(
        val popupTitle: List<TextAttributeVO>?,
        val title: List<TextAttributeVO>?,
        val details: List<TypeDescriptionVO>?
) : VO

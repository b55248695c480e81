/*
 * Pairs an attribute-related action with a vendor item id and descriptive text.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * vendorItemId falls back to 0 when constructed in Kotlin without it.
 */
data class AttributeRelatedVO(
    val action: AttributeRelatedAction?,
    val vendorItemId: Long = 0L,
    val description: List<TextAttributeVO>?
): VO

/*
 * Pairs an optional action with a vendor item and descriptive text.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * vendorItemId is 0 when it is not given, while action and description stay nullable.
 */
data class AttributeRelatedVO(
        val action: AttributeRelatedAction?,
        val vendorItemId: Long = 0,
        val description: List<TextAttributeVO>?
): VO

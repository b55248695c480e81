/*
 * Describes one price row: an optional title and optional value, explanation and message lists of
 * styled text segments.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * drawDivider defaults to false, so a caller that omits it gets no divider; it is the only field
 * that cannot be null.
 */
data class BundlePriceUnitVO(
    val title: ImageDescriptionVO?,
    val value: List<TextAttributeVO>?,
    val explanation: List<TextAttributeVO>?,
    val message: List<TextAttributeVO>?,
    val drawDivider: Boolean = false
) : VO

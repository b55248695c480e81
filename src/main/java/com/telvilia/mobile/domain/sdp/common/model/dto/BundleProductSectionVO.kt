/*
 * Holds display data for a bundle section: styled text for title, description and delivery info,
 * plus a badge image.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * No field has a default, so callers pass all four.
 */
data class BundleProductSectionVO(
        val title: List<TextAttributeVO>?,
        val description: List<TextAttributeVO>?,
        val deliveryInfoText: List<TextAttributeVO>?,
        val deliveryBadge: ImageVO?
) : VO

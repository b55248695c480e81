/*
 * Holds one benefit row: label and benefit text attributes, a badge image, a mutable list of image
 * actions, and a reassignable style string.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

data class WowBenefitItemDTO(
        val label: List<TextAttributeVO>? = null,
        val badge: ProductDetailImage? = null,
        val benefit: List<TextAttributeVO>? = null,
        val benefitList: MutableList<ImageActionInfo>? = null,
        var wowBenefitStyle: String? = null
) : BaseItemDTO()

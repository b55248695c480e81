/*
 * Holds one benefit entry: label and benefit text lists, a badge image and image-action entries;
 * every field defaults to null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

data class WowBenefitItemDTO(
    val label: List<TextAttributeVO>? = null,
    val badge: ProductDetailImage? = null,
    val benefit: List<TextAttributeVO>? = null,
    val benefitList: List<ImageActionInfo>? = null
) : BaseItemDTO()

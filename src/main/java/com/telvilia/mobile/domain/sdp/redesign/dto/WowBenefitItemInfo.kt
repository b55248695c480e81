/*
 * Holds an icon plus label, sub-label and description text lists for one benefit; every field
 * defaults to null, so any part may be absent.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class WowBenefitItemInfo(
    val icon: ProductDetailImage? = null,
    val label: List<TextAttributeVO>? = null,
    val subLabel: List<TextAttributeVO>? = null,
    val benefitDescription: List<TextAttributeVO>? = null
) : DTO

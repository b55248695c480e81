/*
 * Holds an insurance header's icon, title, subtitle and help button; each is nullable but has no
 * default, so every caller must pass all four.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class InsuranceHeaderInfo (
    val icon: ProductDetailImage?,
    val title: List<TextAttributeVO>?,
    val subTitle: List<TextAttributeVO>?,
    val helpInfo: AdditionalButtonUnitVO?
) : DTO

/*
 * Groups an icon, styled title and subtitle text and a help button; all four must be passed,
 * though each may be null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class InsuranceHeaderInfo(
    val icon: ProductDetailImage?,
    val title: List<TextAttributeVO>?,
    val subTitle: List<TextAttributeVO>?,
    val helpInfo: AdditionalButtonUnitVO?
) : DTO

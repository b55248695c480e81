/*
 * Banner data made of an icon plus label and sub-label text attribute lists, all nullable with
 * null defaults.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class PriceBenefitBannerInfo(

    val icon: ProductDetailImage? = null,
    val label: List<TextAttributeVO>? = null,
    val subLabel: List<TextAttributeVO>? = null) : DTO

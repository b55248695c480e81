/*
 * Groups two images, title and price text runs, and a style for an insurance handlebar entry, each
 * nullable with a null default.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Implements DTO rather than extending BaseItemDTO; HandlebarInsuranceItemDTO holds it as
 * itemInfo.
 */
data class HandlebarInsuranceItemInfo(
        val prefixIcon: ProductDetailImage? =null,
        val icon: ProductDetailImage? = null, //표시 Icon
        val title: List<TextAttributeVO>? = null,
        val price: List<TextAttributeVO>? = null,
        val style: StyleVO? = null
) : DTO

/*
 * Groups optional icons, text lists and a style, all defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Implements DTO instead of extending BaseItemDTO, unlike the item classes here.
 */
data class HandlebarInsuranceItemInfo(
        val prefixIcon: ProductDetailImage? = null,
        val icon: ProductDetailImage? = null,
        val title: List<TextAttributeVO>? = null,
        val price: List<TextAttributeVO>? = null,
        val style: StyleVO? = null
) : DTO

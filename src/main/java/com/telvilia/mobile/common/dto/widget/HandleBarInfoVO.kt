/*
 * Carries a handle bar's title, original and sales prices, bottom link and logging; every field is
 * nullable and defaults to null.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Price and title fields are lists of TextAttributeVO; only salesPriceDescription is a BadgeVO and
 * bottomButton a LinkVO.
 */
data class HandleBarInfoVO(
    val title: List<TextAttributeVO>? = null,
    val productTitle: List<TextAttributeVO>? = null,
    val originalPriceDescription: List<TextAttributeVO>? = null,
    val originalPrice: List<TextAttributeVO>? = null,
    val originalUnitPrice: List<TextAttributeVO>? = null,
    val salesPriceDescription: BadgeVO? = null,
    val salesPrice: List<TextAttributeVO>? = null,
    val salesUnitPrice: List<TextAttributeVO>? = null,
    val bottomButton: LinkVO? = null,
    val logging: LoggingVO? = null,
) : VO

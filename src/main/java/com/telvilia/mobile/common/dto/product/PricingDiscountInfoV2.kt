/*
 * Carries display settings for a discount price: background image, text pieces, text margin, info
 * icon, vertical spacing and theme.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * All fields are nullable and default to null.
 */
data class PricingDiscountInfoV2(
    val discountBg: ImageVO? = null,
    val discountText: List<TextAttributeVO>? = null,
    val textMargin: MarginVO? = null,
    val priceInfoIcon: EnhancedRichTextVO? = null,
    val priceVerticalSpacing: Int? = null,
    val theme: String? = null
): Serializable, VO

/*
 * Holds discount price text attributes and an optional discount icon as a value object; both
 * fields default to null.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class PricingDiscountInfoVO(
        val discountPrice: List<TextAttributeVO>? = null,
        val discountIcon: ImageVO? = null
) : VO

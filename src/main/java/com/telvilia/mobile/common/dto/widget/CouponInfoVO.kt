/*
 * Carries a coupon's optional title and description, each as a list of text attributes.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CouponInfoVO(
    val title: List<TextAttributeVO>? = null,
    val description: List<TextAttributeVO>? = null
) : VO

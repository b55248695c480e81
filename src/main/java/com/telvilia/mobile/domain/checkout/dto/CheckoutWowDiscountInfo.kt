/*
 * Carries one discount entry for display: styled text runs for header, title, discount, condition
 * and date, plus an optional icon, click action, divider flag and bottom spacing.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every field is nullable and defaults to null, so any part may be omitted.
 */
data class CheckoutWowDiscountInfo(
        val header: List<TextAttributeVO>? = null,
        val title: List<TextAttributeVO>? = null,
        val discount: List<TextAttributeVO>? = null,
        val discountCondition: List<TextAttributeVO>? = null,
        val date: List<TextAttributeVO>? = null,
        val bottomDivider: Boolean? = null,
        val infoIcon: ImageVO? = null,
        val clickableInfo: ClickableInfo? = null,
        val bottomSpace: CheckoutBottomSpace? = null
) : DTO

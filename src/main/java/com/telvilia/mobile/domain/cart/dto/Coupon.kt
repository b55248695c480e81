/*
 * Holds one cart coupon's display data: nullable rich-text lists, an optional extra-info block, a
 * benefit id, logging data and flags; every property has a default, so it can be built with no
 * arguments.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * applicable and cancellationDisabled are fixed at construction; applied, disabled and wowOnly are
 * var, so they can change on the same instance.
 */
data class Coupon(
        val wowExpression: List<RichTextItemVO<*>>? = null,
        val discountAmountExpression: List<RichTextItemVO<*>>? = null,
        val applyingExpression: List<RichTextItemVO<*>>? = null,
        val couponTitleExpression: List<RichTextItemVO<*>>? = null,
        val promotionExpression: List<RichTextItemVO<*>>? = null,
        val remainTimeExpression: List<RichTextItemVO<*>>? = null,
        val usageLimitExpression: List<RichTextItemVO<*>>? = null,
        val additionalVFPInfo: CouponAdditionalVFPInfoVO? = null,
        val benefitId: String? = null,
        val applicable: Boolean = false,
        var applied: Boolean = false,
        var disabled: Boolean = false,
        var wowOnly: Boolean = false,
        val logging: LoggingVO? = null,
        val cancellationDisabled: Boolean = false
) : VO

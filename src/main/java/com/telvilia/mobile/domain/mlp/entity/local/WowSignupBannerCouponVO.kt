/*
 * Immutable data for a signup banner coupon; it holds the same fields as the ticket value object
 * plus an extra rich-text expression.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class WowSignupBannerCouponVO(
        val textExpression: List<RichTextItemVO<*>>? = null,
        val disclaimer: List<TextAttributeVO>? = null,
        val discountPrice: List<TextAttributeVO>? = null,
        val downloadButton: WowSignupBannerDownloadButtonVO? = null,
        val downloaded: Boolean = false,
        val wowOnlyBadge: List<RichTextItemVO<*>>? = null
) : VO

/*
 * Carries login-coupon display data: a background string plus rich-text coupon and
 * coupon-notification expressions, all nullable.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class LoginCouponInfoVO(
    val background: String? = null,
    val couponExpression: List<RichTextItemVO<*>>? = null,
    val couponNotifExpression: List<RichTextItemVO<*>>? = null
) : VO

/*
 * Describes one handlebar benefit with optional type, title, action and applied coupon
 * description; selected is a var, so it alone can change after construction.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import androidx.annotation.Keep
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

@Keep
data class HandlebarBenefitItem(
    val type : String? = null,
    val title : List<TextAttributeVO>? = null,
    val action : ActionInfo? = null,
    val appliedCouponDescription : PriceBenefitInfo? = null,

    var selected : Boolean? = null
) : DTO

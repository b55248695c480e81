/*
 * Describes one benefit entry made of optional text, a badge, an action, buttons and a floating
 * coupon banner, plus a style string.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Unlike every other field, style is never null; it defaults to an empty string.
 */
data class BenefitItemInfo(
        val description: EllipsizeTextInfo? = null,
        val badge: ProductDetailImage? = null,
        val action: ActionInfo? = null,
        val infoButton: ImageButtonInfo? = null,
        val rightButton: ImageActionInfo? = null,
        val style: String = "",
        val floatingBanner: FloatingCouponInfo? = null
        ) : DTO

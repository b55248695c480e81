/*
 * Holds the display data for a signup banner: an optional nudge scheme, background image,
 * rich-text description and extra info, a promotion timer, and coupon and coupon-ticket data.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.PromotionTimerEntity
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field except nudgeSchemeTriggered defaults to null; that flag is the only var, starts
 * false and can be flipped after construction.
 */
data class WowSignupBannerUIVO(
        val attachedNudgeScheme: String? = null,
        val backgroundImage: ImageVO? = null,
        val descExpression: List<RichTextItemVO<*>>? = null,
        val timer: PromotionTimerEntity? = null,
        val coupon: WowSignupBannerCouponVO? = null,
        val couponTicket: WowSignupBannerCouponTicketVO? = null,
        val moreInfo: List<RichTextItemVO<*>>? = null,
        var nudgeSchemeTriggered: Boolean = false
) : VO

/*
 * Groups an optional promotion timer, discount and benefit nudges and logging for a handle bar;
 * every field defaults to null, so any may be omitted.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO
import com.telvilia.mobile.foundation.dto.VO

data class SdpHandleBarNudgeVO(
    val promotionTimerInfo: PromotionTimerInfoVO? = null,
    val discountNudge: SdpImageDescription? = null,
    val benefitNudge: SdpImageDescription? = null,
    val logging: LoggingVO?=null
) : VO

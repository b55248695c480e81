/*
 * Groups the optional nudges shown with the handle bar: discount, benefit and all-benefits data,
 * each null when absent.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class SdpHandleBarNudgeVO(
    val discountNudge: SdpImageDescription? = null,
    val benefitNudge: SdpImageDescription? = null,
    val wowUserAllBenefits: SdpAllWowBenefitsVO? = null
) : VO

/*
 * Carries a nudge id and its reset period in days, both optional.
 */
package com.telvilia.mobile.domain.sdp.business.utnudge

import com.telvilia.mobile.foundation.dto.VO

data class UTNudgeExposureConditionVO(
    val id: String? = null,
    val resetPeriodDays: Int? = null,
) : VO

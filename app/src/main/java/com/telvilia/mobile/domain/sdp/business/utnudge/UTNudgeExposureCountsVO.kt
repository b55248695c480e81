/*
 * Reports one nudge's exposures in the last 24 hours and overall.
 */
package com.telvilia.mobile.domain.sdp.business.utnudge

import com.telvilia.mobile.foundation.dto.VO

data class UTNudgeExposureCountsVO(
    val id: String,
    val dailyExposure: Int,
    val totalExposure: Int,
) : VO

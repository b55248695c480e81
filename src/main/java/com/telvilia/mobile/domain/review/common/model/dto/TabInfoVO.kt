/*
 * @JvmOverloads gives Java a no-argument constructor that leaves the survey tab null.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.foundation.dto.DTO

data class TabInfoVO @JvmOverloads constructor(
    val recentSurveySummaryTab: RecentSurveyTabVO? = null
) : DTO

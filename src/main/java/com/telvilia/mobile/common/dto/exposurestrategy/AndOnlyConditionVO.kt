/*
 * Carries ten optional Long values over impressions, dismissals, visits and exposure timing, each
 * defaulting to null.
 */
package com.telvilia.mobile.common.dto.exposurestrategy

import com.telvilia.mobile.foundation.dto.VO

/**
 * Impressions, dismissals and visits each come as a pair: a plain field and a DuringAppLife field.
 */
data class AndOnlyConditionVO(
    val impressions: Long? = null,
    val impressionsDuringAppLife: Long? = null,
    val dismissals: Long? = null,
    val dismissalsDuringAppLife: Long? = null,
    val visits: Long? = null,
    val visitsDuringAppLife: Long? = null,
    val secondsFromLastExposure: Long? = null,
    val appLivesWithExposure: Long? = null,
    val daysWithExposure: Long? = null,
    val daysWithVisit: Long? = null
): VO

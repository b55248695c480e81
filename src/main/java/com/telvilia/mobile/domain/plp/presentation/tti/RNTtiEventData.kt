/*
 * Carries an optional image URL and event time, plus a mutable elapsedRealtime.
 */
package com.telvilia.mobile.domain.plp.presentation.tti

import com.telvilia.mobile.foundation.dto.DTO

data class RNTtiEventData(
    val imageUrl: String?,
    val eventTime: Long?,
    var elapsedRealtime: Long = 0L,
): DTO

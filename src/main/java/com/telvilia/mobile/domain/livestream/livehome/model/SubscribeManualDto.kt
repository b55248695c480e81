/*
 * Immutable DTO data holder with nullable time, amount and logging fields.
 */
package com.telvilia.mobile.domain.livestream.livehome.model

import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * turntableLeftTimes and status fall back to 0 when a constructor call leaves them out.
 */
data class SubscribeManualDto(
        val operateSuccessTime: String?,
        val activityTimeStr: String?,
        val deliveryTimeStr: String?,
        val deliveryAmount: String?,
        val turntableLeftTimes: Int = 0,
        val status: Int = 0,
        val bypass: LoggingItemVO?
) : DTO

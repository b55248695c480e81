/*
 * Carries countdown, expiry, styling, end-button and coupon-availability data for a message box;
 * every field defaults to null.
 */
package com.telvilia.mobile.common.dto.messageboxnudging

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Subclasses MessageBoxVO and also implements VO, so it fits either type.
 */
data class CountingDownMessageBox (
        val countdownTimerMills: Long? = null,
        val expiryDateMillis: Long? = null,
        val style: String? = null,
        val backgroundColor: String? = null,
        val endButton: ContainerButtonVO? = null,
        val couponUnavailable: Boolean? = null
) : MessageBoxVO(), VO

/*
 * Holds a price drop's badge, tooltip, message box and logging.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Fields are nullable but have no defaults, so every constructor call must supply all four.
 */
data class SdpPriceDropInfoVO(
    val badge: BadgeVO?,
    val tooltip: SpannedToolTipVO?,
    val messageBox: MessageBoxVO?,
    val logging: LoggingVO?
): VO

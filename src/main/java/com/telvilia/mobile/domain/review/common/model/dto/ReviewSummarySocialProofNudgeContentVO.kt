/*
 * Holds one nudge content block: its layout in one of two forms, plus optional logging data.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so the deprecated flexbox and its replacement sduiFlexbox may both
 * be absent.
 */
data class ReviewSummarySocialProofNudgeContentVO(
    @Deprecated("Please use sduiFlexbox")
    val flexbox: FlexBoxVO? = null,
    val sduiFlexbox: UDynamicLayoutVO? = null,
    val logging: LoggingVO? = null
) : VO

/*
 * Groups a list of dynamic layouts with a single footer layout and logging data; every field
 * defaults to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class ReviewSummaryVO (
        val sduiSection: List<UDynamicLayoutVO>? = null,
        val sduiFooter: UDynamicLayoutVO? = null,
        val logging: LoggingVO? = null
) : VO

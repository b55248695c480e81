/*
 * Bundles a help URL, optional tooltip and logging; all fields default, so it can be built without
 * arguments.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.foundation.dto.VO

data class TelcoInfoVO(
        val helpUrl: String = "",
        val tooltip: SpannedToolTipVO? = null,
        val logging: LoggingVO? = null
) : VO

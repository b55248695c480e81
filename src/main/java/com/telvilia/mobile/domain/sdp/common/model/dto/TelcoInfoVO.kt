/*
 * Bundles a help URL, which defaults to an empty string, and an optional tooltip that defaults to
 * null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.foundation.dto.VO

data class TelcoInfoVO(
        val helpUrl: String = "",
        val tooltip: SpannedToolTipVO? = null
) : VO

/*
 * Groups a tire-fit result with a fallback error result and request URIs.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleRequestUriVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * fitInfo is a var, so it can be replaced after construction, and doing so changes equals and
 * hashCode.
 */
data class TireFitWidgetVO(
    var fitInfo: TireFitInfoVO?,
    val defaultError: TireFitInfoVO?,
    val requestUris: FindingVehicleRequestUriVO?
): VO

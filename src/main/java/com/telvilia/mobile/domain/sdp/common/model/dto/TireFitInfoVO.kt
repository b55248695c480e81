/*
 * Immutable value for one tire-fit result, holding a status string, a title and subtitle
 * description, a labelled action, vehicle-finding popup data, request URIs and logging data.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.LabelActionVO
import com.telvilia.mobile.common.dto.TitleSubtitleVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleRequestUriVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property is nullable but has no default, so callers must pass each argument explicitly,
 * even when it is null.
 */
data class TireFitInfoVO(
    val status: String?,
    val description: TitleSubtitleVO?,
    val action: LabelActionVO?,
    val popup: FindingVehicleViewDataVO?,
    val requestUris: FindingVehicleRequestUriVO?,
    val logging: LoggingVO?
): VO

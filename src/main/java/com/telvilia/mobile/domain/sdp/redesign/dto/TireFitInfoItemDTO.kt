/*
 * Holds tire-fit data, a defaultError of the same TireFitInfoVO type and request URIs, all
 * nullable but without defaults.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleRequestUriVO
import com.telvilia.mobile.domain.sdp.common.model.dto.TireFitInfoVO

data class TireFitInfoItemDTO(
        var fitInfo: TireFitInfoVO?,
        val defaultError: TireFitInfoVO?,
        val requestUris: FindingVehicleRequestUriVO?
) : BaseItemDTO()

package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * 차량용품간편찾기
 *
 */
data class FindingVehicleViewDataVO(
    val findByNumber: FindingVehicleByNumberVO?,
    val findByModel: FindingVehicleByModelVO?,
    val requestUris: FindingVehicleRequestUriVO?
): VO, Serializable

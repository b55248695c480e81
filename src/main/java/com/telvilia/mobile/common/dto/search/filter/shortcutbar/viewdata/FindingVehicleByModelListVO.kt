/*
 * Groups vehicle entries into four nullable lists (brands, model years, models and trims), all
 * built from the same Serializable detail type.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class FindingVehicleByModelListVO (
    val brands: List<FindingVehicleByModelDetailVO>?,
    val modelYears: List<FindingVehicleByModelDetailVO>?,
    val models: List<FindingVehicleByModelDetailVO>?,
    val trims: List<FindingVehicleByModelDetailVO>?
) : VO, Serializable

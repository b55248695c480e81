/*
 * Holds one vehicle detail: its id, an expiry timestamp kept as a string, two info blocks and a
 * tire list.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class FindingVehicleDetailVO(
    val expireTimeStamp: String?,
    val id: String?,
    val findingVehicle: FindingVehicleInfoVO?,
    val findingVehicleSticky: FindingVehicleInfoVO?,
    val tires: List<FindingVehicleTireInfoVO>?
) : VO, Serializable

/*
 * Bundles a vehicle finder's header text, dropdown list, confirm button and logging data. All four
 * properties are nullable, and the class is Serializable.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class FindingVehicleByModelVO (
    val header: String?,
    val dropdownList: List<FindingVehicleDropdownVO>?,
    val confirmButton: FindingVehicleConfirmButtonVO?,
    val logging : LoggingVO?
) : VO, Serializable

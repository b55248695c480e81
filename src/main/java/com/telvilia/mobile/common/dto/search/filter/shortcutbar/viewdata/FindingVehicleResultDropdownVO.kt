/*
 * Immutable, serializable dropdown data: default text, a sheet title and a nullable list of option
 * entries.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class FindingVehicleResultDropdownVO(
    val defaultText: String?,
    val bottomSheetTitle: String?,
    val options: List<FindingVehicleResultOptionVO>?
) : VO, Serializable

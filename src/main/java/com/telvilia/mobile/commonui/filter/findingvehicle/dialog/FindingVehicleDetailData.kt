/*
 * Pairs one vehicle-detail entry with whether it is shown as the selected row.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelDetailVO

internal data class FindingVehicleDetailData(
    val data: FindingVehicleByModelDetailVO,
    val isSelectedItem: Boolean
)

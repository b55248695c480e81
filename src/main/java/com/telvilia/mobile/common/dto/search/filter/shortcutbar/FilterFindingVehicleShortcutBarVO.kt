/*
 * A FilterShortcutBar variant carrying only nullable FindingVehicleViewDataVO view data.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO

data class FilterFindingVehicleShortcutBarVO(
    val viewData: FindingVehicleViewDataVO?
) : FilterShortcutBar()

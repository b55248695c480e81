/*
 * Holds the dialog state, meaning the popup data and the currently selected vehicle detail, and
 * derives the trim sheet's title and items from them.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleResultPopupVO
import com.telvilia.mobile.commonui.widget.dialog.SimpleSingSelectData

class FindingVehicleResultDialogModel {
    var resultPopup: FindingVehicleResultPopupVO? = null
    var selectedDetail: FindingVehicleDetailVO? = null
    val trimBottomSheetTitle: String?
        get() = resultPopup?.trimDropdown?.bottomSheetTitle
    val trimOptionList: List<Any>
        get() = resultPopup?.trimDropdown?.options?.mapNotNull {
            val title = it.name ?: return@mapNotNull null
            SimpleSingSelectData(title, selectedDetail != null && selectedDetail?.id == it.vehicleDetail?.id, it)
        } ?: emptyList()
}

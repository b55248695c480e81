/*
 * Sealed set of states for an option-table popup, so a `when` over OptionTablePopupViewState can
 * cover every case without an else branch. Data-class variants compare by value; ClearState is one
 * shared instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewstate

import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.mobile.common.dto.OptionTableProductInfoVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableBottomSheetContentVO

sealed interface OptionTablePopupViewState {

    /**
     * Both content objects may be null, and loggingVO defaults to null, so callers can leave
     * logging out.
     */
    data class ShowPopup(
        val data: OpenBottomSheetVO,
        val productInfoVo: OptionTableProductInfoVO?,
        val optionTableBottomSheetContentVO: OptionTableBottomSheetContentVO?,
        val loggingVO: LoggingVO? = null
    ) : OptionTablePopupViewState

    data class LoadOptionTableBottomSheet(
        val optionList: List<OptionTableBottomSheetListDataVO>?,
        val showFooter: Boolean
    ) : OptionTablePopupViewState

    data class SeeMoreOption(
        val showFooter: Boolean
    ) : OptionTablePopupViewState

    /**
     * ShowSnakeBar and ShowAtcSnakeBar hold the same field but are distinct types, so equal
     * messages in each never compare equal.
     */
    data class ShowSnakeBar(
        val message: String
    ) : OptionTablePopupViewState

    data class ShowAtcSnakeBar(
        val message: String
    ) : OptionTablePopupViewState

    /**
     * Any of the three identifiers may be null.
     */
    data class Fallback(
        val productId: String?,
        val itemId: String?,
        val vendorItemId: String?
    ) : OptionTablePopupViewState

    object ClearState : OptionTablePopupViewState

}

/*
 * Lists the states the option table bottom sheet can be given: a list load with height and footer
 * flag, a progress bar toggle, or an item update carrying deal data and a height.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO

sealed interface OptionTableViewState {
    data class LoadOptionTableBottomSheet(
        val optionList: List<CommonListEntity>? = null,
        val height: Int = 0,
        val showFooter: Boolean = false
    ) : OptionTableViewState
    data class ShowProgressBar(
        val isShow: Boolean
    ) : OptionTableViewState
    data class UpdateOptionItem(
        val dealListVO: DealListVO,
        val height: Int
    ) : OptionTableViewState
}

/*
 * Keeps one OptionTableBottomSheetLocalContentVO in memory, starting from a default-constructed
 * instance; an update replaces the held reference, and reads return it as is.
 */
package com.telvilia.mobile.commonui.fragment

import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableBottomSheetLocalContentVO

class OptionTableBottomSheetLocalDataSourceImpl (
) : OptionTableBottomSheetLocalDataSource {

    private var localContent = OptionTableBottomSheetLocalContentVO()

    override fun getOptionTableVO(): OptionTableBottomSheetLocalContentVO = localContent

    override fun updateOptionTableVO(optionTableVO: OptionTableBottomSheetLocalContentVO) {
        localContent = optionTableVO
    }
}

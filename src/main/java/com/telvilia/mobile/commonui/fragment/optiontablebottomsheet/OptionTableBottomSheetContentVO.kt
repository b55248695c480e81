/*
 * Serializable value holding an option list and how many entries are shown by default.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class OptionTableBottomSheetContentVO(
        val optionList: List<CommonListEntity>,
        val defaultShowSize: Int) : VO, Serializable

/*
 * Describes an option tab selector with its tab items, spacing, fold data and a new-style flag.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.widget.StyleVO

data class OptionTabSelectorDTO (
        val tabList: List<TabSelectorItemDTO>? = null,
        val space: StyleVO? = null,
        val foldData: OptionTabFold? = null,
        val useNewStyle: Boolean = false
) : BaseItemDTO()

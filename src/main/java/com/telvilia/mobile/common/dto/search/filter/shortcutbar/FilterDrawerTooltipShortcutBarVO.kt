/*
 * Filter shortcut bar variant holding nullable drawer tooltip data with no default.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar

import com.telvilia.mobile.common.dto.search.FilterDrawerTooltipVO

data class FilterDrawerTooltipShortcutBarVO(
    val viewData: FilterDrawerTooltipVO?
) : FilterShortcutBar()

/*
 * A FilterShortcutBar variant supplying FilterServiceShortcut's viewData as nullable
 * FilterDrawerViewDataVO.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FilterDrawerViewDataVO

data class FilterServiceShortcutBarVO(override val viewData: FilterDrawerViewDataVO?) : FilterShortcutBar(), FilterServiceShortcut

/*
 * Shares FilterServiceShortcutBarVO's drawer view data, but as a separate type that equality and
 * type checks distinguish.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FilterDrawerViewDataVO

data class FilterServiceShortcutFoldedBarVO(override val viewData: FilterDrawerViewDataVO?) : FilterShortcutBar(), FilterServiceShortcut

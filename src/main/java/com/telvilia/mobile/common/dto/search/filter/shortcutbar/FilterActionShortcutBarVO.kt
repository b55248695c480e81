/*
 * Filter shortcut bar variant carrying optional action view data, which is null by default.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FilterActionViewDataVO

data class FilterActionShortcutBarVO(
        val viewData: FilterActionViewDataVO? = null
) : FilterShortcutBar()

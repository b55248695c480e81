/*
 * Holds nullable drawer view data but, unlike the service bars, implements no
 * FilterServiceShortcut interface.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FilterDrawerViewDataVO

data class FilterSimplifyServiceShortcutBarVO(
    val viewData: FilterDrawerViewDataVO?
) : FilterShortcutBar()

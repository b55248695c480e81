/*
 * A FilterShortcutBar variant whose sole property is nullable
 * FilterTabWithHeaderShortcutBarViewDataVO view data.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FilterTabWithHeaderShortcutBarViewDataVO

data class FilterTabWithHeaderShortcutBarVO(
    val viewData: FilterTabWithHeaderShortcutBarViewDataVO?
) : FilterShortcutBar()

/*
 * A FilterShortcutBar variant whose only state is nullable FilterFillTabShortcutBarViewDataVO view
 * data.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FilterFillTabShortcutBarViewDataVO

data class FilterFillTabShortcutBarVO(
    val viewData: FilterFillTabShortcutBarViewDataVO?
) : FilterShortcutBar()

/*
 * A FilterShortcutBar variant carrying only nullable CustomShortcutBarViewDataVO view data.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.CustomShortcutBarViewDataVO

data class FilterCustomShortcutBarVO(
    val viewData: CustomShortcutBarViewDataVO?
) : FilterShortcutBar()

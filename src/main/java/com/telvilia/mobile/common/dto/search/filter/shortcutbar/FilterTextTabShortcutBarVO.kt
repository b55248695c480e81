/*
 * A FilterShortcutBar variant implementing FilterTextTabShortcut, whose viewData it supplies as
 * nullable text-tab view data.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FilterTextTabShortcutBarViewDataVO

data class FilterTextTabShortcutBarVO(
    override val viewData: FilterTextTabShortcutBarViewDataVO?
) : FilterShortcutBar(), FilterTextTabShortcut

/*
 * A FilterShortcutBar variant that supplies FilterResultShortcut's viewData, which may be null
 * here.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FilterResultShortcutBarViewDataVO

data class FilterResultFixedShortcutBarVO(override val viewData: FilterResultShortcutBarViewDataVO?) : FilterShortcutBar(), FilterResultShortcut

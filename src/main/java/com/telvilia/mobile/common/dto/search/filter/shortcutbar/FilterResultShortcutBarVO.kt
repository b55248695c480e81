/*
 * Unlike the fixed variant, viewData is non-null here, narrowing the nullable type
 * FilterResultShortcut declares.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FilterResultShortcutBarViewDataVO

data class FilterResultShortcutBarVO(override val viewData: FilterResultShortcutBarViewDataVO) : FilterShortcutBar(), FilterResultShortcut

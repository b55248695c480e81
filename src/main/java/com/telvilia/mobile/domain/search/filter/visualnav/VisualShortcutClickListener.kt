/*
 * Callback for a shortcut tap; the filter may be null but the shortcut may not.
 */
package com.telvilia.mobile.domain.search.filter.visualnav

import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut

interface VisualShortcutClickListener {
    fun onShortcutClick(selectedFilter: Filter?, shortcut: FilterShortcut)
}

/*
 * Decides whether a filter shortcut bar has anything to show: either a non-empty shortcut list, or
 * non-null view data on one of eight known bar types.
 */
package com.telvilia.mobile.commonui.filter

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterCustomShortcutBarVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterFillTabShortcutBarVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterFindingVehicleShortcutBarVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterResultShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterServiceShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterSimplifyServiceShortcutBarVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterTabWithHeaderShortcutBarVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterTextTabShortcut

object FilterShortcutBarImpressionHelper {

    /**
     * Each listed type exposes its own viewData, so the check is per type; null or any other type
     * yields false.
     */
    private fun hasViewData(bar: FilterShortcutBar?) =
        when (bar) {
            is FilterServiceShortcut -> bar.viewData != null
            is FilterResultShortcut -> bar.viewData != null
            is FilterTextTabShortcut -> bar.viewData != null
            is FilterSimplifyServiceShortcutBarVO -> bar.viewData != null
            is FilterCustomShortcutBarVO -> bar.viewData != null
            is FilterTabWithHeaderShortcutBarVO -> bar.viewData != null
            is FilterFillTabShortcutBarVO -> bar.viewData != null
            is FilterFindingVehicleShortcutBarVO -> bar.viewData != null
            else -> false
        }

    @JvmStatic
    fun hasAnyContent(shortcutBar: FilterShortcutBar): Boolean {
        val shortcuts = shortcutBar.getShortcuts()
        // && binds tighter than ||, so this reads (shortcuts non-null and non-empty) or
        // hasViewData; for example an empty list on a FilterResultShortcut with view data still
        // returns true.
        return shortcuts != null && shortcuts.isNotEmpty() || hasViewData(shortcutBar)
    }
}

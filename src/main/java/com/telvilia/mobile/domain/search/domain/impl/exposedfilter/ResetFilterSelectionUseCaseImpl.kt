/*
 * Clears a whole filter group through FilterUtils.resetGroup when a RESET shortcut is applied, and
 * reports whether a reset happened.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter

import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.ResetFilterSelectionUseCase

class ResetFilterSelectionUseCaseImpl : ResetFilterSelectionUseCase {

    override fun invoke(shortcut: FilterShortcut, group: FilterGroup): Boolean {
        // Any other shortcut type, or a group with no selected filter, returns false and leaves
        // the group unchanged.
        return if (shortcut.type == FilterShortcut.Type.RESET && group.filters.isNotEmpty() && group.filters.any { it.isSelected }) {
            FilterUtils.resetGroup(group)
            true
        } else {
            false
        }
    }
}

/*
 * Collects the shortcuts whose filter id is currently selected by walking the shortcut map and
 * asking FilterDataRepository about each key.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterDataRepository
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterShortcutsRepository
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetListOfSelectedFilterShortcutsUseCase

class GetListOfSelectedFilterShortcutsUseCaseImpl(
        private val filterDataRepository: FilterDataRepository,
        private val filterShortcutsRepository: FilterShortcutsRepository
) : GetListOfSelectedFilterShortcutsUseCase {
    override fun invoke(): List<FilterShortcut> {
        // The result follows the map's iteration order; takeIf returns null for unselected
        // entries, and mapNotNull drops them.
        return filterShortcutsRepository.filterShortcutMap.mapNotNull { (key, value) ->
            value.takeIf { filterDataRepository.isFilterSelected(key) }
        }
    }
}

/*
 * Stores new filter data and shortcut bar groups in their repositories, then builds an
 * id-to-shortcut lookup of the groups' children and stores that too. The groups themselves are not
 * keyed, only their direct children.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter

import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterDataRepository
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterShortcutsRepository
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterShortcutsUseCase

class UpdateFilterShortcutsUseCaseImpl(
    private val filterDataRepository: FilterDataRepository,
    private val filterShortcutsRepository: FilterShortcutsRepository
) : UpdateFilterShortcutsUseCase {

    override fun invoke(filterData: FilterData?, filterShortcutBar: FilterShortcutBar?) {
        filterDataRepository.setFilterData(filterData)
        // A null bar stores null shortcuts and, below, an empty map.
        filterShortcutsRepository.setFilterShortcuts(filterShortcutBar?.shortcuts)
        // Children without an id are left out. With duplicate ids, toMap keeps the last child
        // seen, so two groups both holding id "x" map "x" to the second group's child.
        val filterShortcutMap =
            filterShortcutBar?.shortcuts?.flatMap { it.children ?: emptyList() }?.mapNotNull { child ->
                val id = child.id ?: return@mapNotNull null
                id to child
            }?.toMap() ?: emptyMap()
        filterShortcutsRepository.setFilterShortcutMap(filterShortcutMap)
    }

}

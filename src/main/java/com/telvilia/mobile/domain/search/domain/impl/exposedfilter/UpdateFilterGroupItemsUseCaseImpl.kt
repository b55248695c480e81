/*
 * Rebuilds the filter group items from the current shortcuts: it fetches them, converts them with
 * CreateFilterGroupItemFromFilterShortcutsUseCase, and hands the result to the repository's
 * updateFilterGroupItems. That repository's group list is the one the position lookups and the
 * shortcut index mapping read from.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter

import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterGroupItemRepository
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterShortcutsRepository
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.CreateFilterGroupItemFromFilterShortcutsUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterGroupItemsUseCase

class UpdateFilterGroupItemsUseCaseImpl(
        private val shortcutsRepository: FilterShortcutsRepository,
        private val filterGroupsRepository: FilterGroupItemRepository,
        private val createFilterGroupItemFromFilterShortcuts: CreateFilterGroupItemFromFilterShortcutsUseCase
) : UpdateFilterGroupItemsUseCase {
    override fun invoke() {
        // getFilterShortcuts can return null, and that null is passed straight to the converter.
        filterGroupsRepository.updateFilterGroupItems(createFilterGroupItemFromFilterShortcuts(shortcutsRepository.getFilterShortcuts()))
    }
}

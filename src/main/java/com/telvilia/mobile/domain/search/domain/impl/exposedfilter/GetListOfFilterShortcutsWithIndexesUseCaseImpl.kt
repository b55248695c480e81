/*
 * Pairs the current filter shortcuts with an index for each one, taken from a caller map keyed by
 * group position; positions become group ids through the group list, and each shortcut looks up
 * its index by its own id.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterGroupItemRepository
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterShortcutsRepository
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetListOfFilterShortcutsWithIndexesUseCase

class GetListOfFilterShortcutsWithIndexesUseCaseImpl(
        private val filterShortcutsRepository: FilterShortcutsRepository,
        private val filterGroupItemRepository: FilterGroupItemRepository
) : GetListOfFilterShortcutsWithIndexesUseCase {

    override fun invoke(indexMap: Map<Int, Int>): Pair<List<FilterShortcut>, List<Int>>? {
        // Returns null only when the repository has no shortcuts.
        return filterShortcutsRepository.getFilterShortcuts()?.let { shortcuts ->
            val idIndexMap = filterGroupItemRepository.filterGroupList.mapIndexed { groupIndex, groupItem ->
                groupItem.id to indexMap.getOrElse(groupIndex) { 0 }
            }.toMap()
            // Example: indexMap {1→3} with groups [a, b] gives {a→0, b→3}; shortcuts [b, c] then
            // yield [3, 0], because missing entries default to 0.
            Pair(shortcuts, shortcuts.map { idIndexMap.getOrElse(it.id) { 0 } })
        }
    }
}

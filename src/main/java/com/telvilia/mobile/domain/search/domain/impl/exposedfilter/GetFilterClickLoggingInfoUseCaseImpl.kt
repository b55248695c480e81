/*
 * Builds the payload for a filter-bar click log: the first shortcut's LoggingVO paired with the
 * comma-joined visibleFilters values of the trailing shortcuts. Returns null when there are no
 * shortcuts or the first has no LoggingVO.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterGroupItemRepository
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterShortcutsRepository
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterClickLoggingInfoUseCase

class GetFilterClickLoggingInfoUseCaseImpl(
    private val filterShortcutsRepository: FilterShortcutsRepository,
    private val filterGroupItemRepository: FilterGroupItemRepository
) : GetFilterClickLoggingInfoUseCase {
    companion object {
        private const val KEY_VISIBLE_FILTERS = "visibleFilters"
    }

    override fun invoke(isFolded: Boolean): Pair<LoggingVO, String>? {
        val filterShortcuts = filterShortcutsRepository.getFilterShortcuts() ?: return null
        val defaultLoggingInfo = filterShortcuts.getOrNull(0)?.loggingVO ?: return null
        // The count comes from the folded group count when folded, otherwise from the size of the
        // full group list.
        val targetCount = if (isFolded) {
            filterGroupItemRepository.getFilterGroupCountIfFolded()
        } else {
            filterGroupItemRepository.getFilterGroupList().size
        }
        // Shortcuts are taken from the end: with five shortcuts and a count of 2, only the last
        // two are read, and any without a visibleFilters value is skipped.
        val filterLogValue = filterShortcuts.takeLast(targetCount)
            .mapNotNull { it.loggingVO?.exposureSchema?.mandatory?.get(KEY_VISIBLE_FILTERS) }
            .joinToString(",")
        return defaultLoggingInfo to filterLogValue
    }
}

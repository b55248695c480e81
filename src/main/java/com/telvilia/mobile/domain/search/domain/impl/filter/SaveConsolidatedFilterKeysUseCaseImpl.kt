/*
 * Computes the consolidated filter key string for the filters selected within a shortcut bar and
 * saves it in the search filter repository. It keeps the selected non-default filters whose id
 * appears anywhere in the bar's shortcut tree. It then groups them by value type and joins the
 * groups into one string.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter

import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.domain.contract.filter.SaveConsolidatedFilterKeysUseCase

class SaveConsolidatedFilterKeysUseCaseImpl(
    private val searchFilterRepository: SearchFilterRepository
) : SaveConsolidatedFilterKeysUseCase {

    /**
     * Searches depth-first through children, so an id on a nested shortcut also counts.
     */
    private fun containsShortcutId(shortcuts: List<FilterShortcut>?, id: String): Boolean {
        shortcuts ?: return false
        return shortcuts.any { it.id == id || containsShortcutId(it.children, id) }
    }

    private fun collectSelectedFilters(filter: Filter, data: FilterData): List<Filter> {
        return data.filterMap.values.filter {
            // The entry matching the passed filter uses that filter's selection state instead of
            // the stored one, while isDefault still comes from the stored entry.
            if (it.id == filter.id) {
                filter.isSelected && !it.isDefault
            } else {
                it.isSelected && !it.isDefault
            }
        }
    }

    private fun filterByShortcuts(list: List<Filter>, bar: FilterShortcutBar?): List<Filter> {
        // A null bar gives null shortcuts, so no filter matches and the saved keys are empty.
        val shortcuts = bar?.shortcuts
        return list.filter { filterData ->
            val id = filterData.id ?: ""
            containsShortcutId(shortcuts, id)
        }
    }

    /**
     * Groups keep first-appearance order and are joined with $, values within a group with %2C;
     * two filters of value type A with values 1 and 2 give A:1%2C2, and a following type B group
     * gives A:1%2C2$B:… .
     */
    private fun buildConsolidatedKeys(list: List<Filter>): String {
        return list.groupBy { it.valueType }
            .map { (key, filters) ->
                "$key:${filters.joinToString(separator = "%2C") { filter ->
                    filterValueString(filter)
                }}"
            }.joinToString("$")
    }

    private fun filterValueString(filter: Filter): String {
        // Bypass selections of one filter are joined with a plain comma, unlike the %2C between
        // filters.
        return filter.sdpBypassParam?.selectedFilters?.joinToString(separator = ",")
            ?: "${filter.value}"
    }

    override fun invoke(filter: Filter, filterData: FilterData, bar: FilterShortcutBar?) {
        val refinedValues = collectSelectedFilters(filter, filterData)
            .let { filterByShortcuts(it, bar) }
            .let { buildConsolidatedKeys(it) }
        searchFilterRepository.setConsolidatedFilterKeys(refinedValues)
    }
}

/*
 * Holds search filter state in memory for three repository contracts. These cover a nullable
 * FilterData used for lookups by item id, shortcut data and counters that callers assign directly,
 * and a filter group list. The list lives in a BehaviorSubject that starts empty and replays the
 * latest list to new subscribers.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.exposedfilter

import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterDataRepository
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterGroupItemRepository
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterShortcutsRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class FilterRepositoryImpl : FilterDataRepository, FilterGroupItemRepository, FilterShortcutsRepository {

    override var filterData: FilterData? = null

    override var filterShortcuts: List<FilterShortcut>? = null

    override var filterShortcutMap: Map<String, FilterShortcut> = mapOf()

    override var filterGroupFreezeCount: Int = 0

    override var filterGroupCountIfFolded: Int = 0

    private val filterGroupListSubject: BehaviorSubject<List<FilterGroup>> =
        BehaviorSubject.createDefault(emptyList())

    override val filterGroupList: List<FilterGroup>
        get() = filterGroupListSubject.value.orEmpty()

    override val filterGroupListStream: Observable<List<FilterGroup>>
        get() = filterGroupListSubject

    /**
     * Until filterData is set, these lookups return null or false, so an unknown item reads as not
     * default, not disabled and not selected.
     */
    override fun getFilterGroup(filterItemId: String): FilterGroup? = filterData?.filterGroupMap?.get(filterItemId)

    /**
     * filterShortcutMap is a separate property. Nothing here derives it from filterShortcuts.
     */
    override fun getShortcut(filterItemId: String): FilterShortcut? = filterShortcutMap[filterItemId]

    override fun isFilterDefault(itemId: String): Boolean = filterData?.filterMap?.get(itemId)?.isDefault ?: false

    override fun isFilterDisabled(itemId: String): Boolean = filterData?.filterMap?.get(itemId)?.isDisabled ?: false

    override fun isFilterSelected(filterItemId: String): Boolean {
        return filterData?.filterMap?.get(filterItemId)?.isSelected ?: false
    }

    override fun updateFilterGroupItems(list: List<FilterGroup>) {
        filterGroupListSubject.onNext(list)
    }
}

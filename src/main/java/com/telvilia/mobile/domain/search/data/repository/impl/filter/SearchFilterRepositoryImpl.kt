/*
 * Holds one search's filter state in memory and derives the query strings sent with it. Filter
 * data comes from the data source and is stored in filterData. The getters find the sort-key and
 * category groups in it through FilterUtils. Assigning selectedFilters prunes midFilters down to
 * values that are still selected, and the reset handler clears state by reset type. Loading status
 * lives in a BehaviorProcessor, so the getter, the setter and any observers share one current
 * value.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.filter

import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO
import com.telvilia.mobile.domain.search.data.datasource.filter.SearchFilterDataSource
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.foundation.util.CollectionUtil
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor

class SearchFilterRepositoryImpl(
    private val dataSource: SearchFilterDataSource
) : SearchFilterRepository {

    override var schemeSearchFilter: SchemeSearchFilter? = null
    override var filterData: FilterData? = null
    override var selectedFilterGroup: FilterGroup? = null
    override var selectedFilter: Filter? = null
    override var consolidatedFilterKeys: String? = null
    override var shortcutBars: List<FilterGroupVO>? = null
    override var isNeedFilterRequestOneMore = false
    override var selectedFilters: List<FilterGroupVO>? = null
        set(value) {
            field = value
            // Runs after the field is assigned, so the pruning reads the new selection rather than
            // the previous one.
            refreshMidFilters()
        }
    override var midFilters: Set<String>? = null
    override val selectedDrawerFilters = mutableSetOf<Filter>()
    override var asyncFilterGroupList: List<FilterGroupVO>? = null
    override var isDrawerFilterOpened = false
    override var requestUris: RequestUrisVO? = null
    override var filterAbLogging: List<String>? = null
    override var filterDrawerAbLogging: List<String>? = null
    override var filterExtraData: String? = null

    /**
     * Starts at INIT, so a new subscriber to observeLoadingStatus receives a value at once instead
     * of waiting for the first set.
     */
    private val loadingStatusProcessor = BehaviorProcessor.createDefault(FilterLoadingStatus.INIT)

    /**
     * Each read calls the data source again; the result is neither cached nor written into
     * filterData here.
     */
    override val searchFilters: Single<FilterData>
        get() = dataSource.getSearchFilters()

    /**
     * Falls back to INIT if the processor holds no value.
     */
    override var filterLoadingStatus: FilterLoadingStatus
        get() = loadingStatusProcessor.value ?: FilterLoadingStatus.INIT
        set(status) {
            loadingStatusProcessor.onNext(status)
        }

    override fun observeLoadingStatus(): Flowable<FilterLoadingStatus> {
        return loadingStatusProcessor
    }

    // Keeps only the mid filters that still match a selected filter value.
    private fun refreshMidFilters() {
        // A null or empty set is left as it is. Keys are built as the group's valueType, a dash,
        // then the filter value, and only keys already present survive. The lambda reads the old
        // set because the assignment happens after the whole chain. A null selectedFilters turns a
        // non-empty set into an empty one.
        if (!midFilters.isNullOrEmpty()) {
            midFilters = selectedFilters?.filter { it.filters.isNotEmpty() }
                ?.flatMap { group ->
                    group.filters.mapNotNull { filter ->
                        "${group.valueType}-${filter.value}".takeIf { it in midFilters.orEmpty() }
                    }
                }?.toSet().orEmpty()
        }
    }

    /**
     * Builds a fresh set instead of mutating the current one, so midFilters gets a new reference.
     * A null argument only copies the existing keys, and a duplicate key collapses into the set.
     */
    override fun addMidFilter(newFilterValue: String?) {
        val newMidFilters = mutableSetOf<String>()
        newFilterValue?.let { newMidFilters.add(it) }
        midFilters?.let { newMidFilters.addAll(it) }
        midFilters = newMidFilters
    }

    override val selectedParamString: String?
        get() {
            return if (filterData == null) {
                null
            } else {
                FilterUtils.getSelectedParamsString(filterData?.filterMap?.values)
            }
        }

    override val selectedMidFilterString: String
        get() {
            // Dashes in each key become colons and keys are joined with "$"; for example {"a-1",
            // "b-2"} gives "a:1$b:2", and null midFilters gives "".
            return midFilters?.joinToString(separator = "$") {
                it.replaceSeparators()
            } ?: ""
        }

    override val sortKey: String
        get() {
            // Returns the value of the first entry getSelectedFilters2 reports for the sort-key
            // group, or "" when there is no data, no such group or no selection.
            val group = filterData
                ?.let { FilterUtils.findGroupByType(it.filterGroupList, FilterValueType.SORT_KEY) }
            if (group != null) {
                val selected = FilterUtils.getSelectedFilters2(group, true)
                if (CollectionUtil.hasIndex(selected, 0)) {
                    return selected[0].value
                }
            }
            return ""
        }

    override val selectedCategoryFilter: Filter?
        get() {
            return filterData
                ?.let { FilterUtils.findGroupByType(it.filterGroupList, FilterValueType.CATEGORY) }
                ?.let { FilterUtils.findFirstSelectedFilter(it.filters) }
        }

    override fun getSelectedFilterList(filterResponseData: FilterData?): List<FilterGroupVO> {
        return FilterUtils.getSelectedFilterList(
            filterResponseData?.filterGroupList, FilterValueType.SORT_KEY
        )
    }

    override val selectedFilterString: String
        get() = FilterUtil.getSelectedFilterString(selectedFilters)

    private fun String.replaceSeparators(): CharSequence = replace("-", ":")

    override fun handleModelByFilterResetType(filterResetType: FilterResetType?) {
        isNeedFilterRequestOneMore = false
        // Runs for every reset type, including null, before the type-specific branch.
        filterData?.preSelectedFilter = null
        when (filterResetType) {
            FilterResetType.CLEAR_ALL -> {
                filterData = null
                // Goes through the property setter, so observers of the loading status receive
                // INIT.
                filterLoadingStatus = FilterLoadingStatus.INIT
                midFilters = null
            }

            FilterResetType.SELECTED_FILTERS -> {
                FilterUtil.clearSelectionOfGroups(selectedFilters)
                // selectedFilters is not reassigned here, so its setter's pruning does not run by
                // itself and is called directly.
                refreshMidFilters()
            }

            else -> {}
        }
    }

    /**
     * True when getSelectedFilters2 reports any selected entry in the sort-key group; false when
     * data or the group is missing.
     */
    override fun hasNonDefaultSortOrder(): Boolean {
        return filterData
            ?.let { FilterUtils.findGroupByType(it.filterGroupList, FilterValueType.SORT_KEY) }
            ?.let { CollectionUtil.isNotEmpty(FilterUtils.getSelectedFilters2(it, true)) }
            ?: false
    }

    override fun hasPriceSortFilter(): Boolean {
        // A selected category group rules out price sort, whatever the sort group holds.
        if (FilterUtil.findGroupByValueType(selectedFilters, FilterValueType.CATEGORY) != null) {
            return false
        }

        // True only if some price sort type matches a selected filter in the sort-key group.
        return filterData
            ?.let { FilterUtils.findGroupByType(it.filterGroupList, FilterValueType.SORT_KEY) }
            ?.let { group ->
                FilterUtils.getPriceSortTypes().any { priceSortType ->
                    FilterUtils.findFilterByValue(group.filters, priceSortType)?.isSelected == true
                }
            }
            ?: false
    }
}

/*
 * Keeps one retained SERVICE filter in a data source and reconciles it with the SERVICE group of
 * freshly loaded filter data. Only two SERVICE filter ids qualify for retention.
 * needToRefreshPageByRetainFilter may change the selection in the given filter data, and it
 * reports whether the page must reload and with which filter query.
 */
package com.telvilia.mobile.domain.plp.data.repository

import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.domain.plp.data.datasource.RetainFilterDataSource
import com.telvilia.mobile.domain.plp.dto.RetainFilterRefreshPageVO
import com.telvilia.mobile.domain.plp.dto.RetainFilterType

class RetainFilterRepositoryImpl(
    private val datasource: RetainFilterDataSource
) : RetainFilterRepository {

    override fun saveFilter(filter: Filter) {
        datasource.saveFilter(filter)
    }

    override fun clearFilter() {
        datasource.clear()
    }

    /**
     * These ids must stay in sync with the ones in isRetainTargetFilter. Any other id, or no
     * stored filter, gives NONE.
     */
    override fun getFilterType(): RetainFilterType {
        return when(getFilter()?.id) {
            "SERVICE-ROCKET_DELIVERY" -> RetainFilterType.ROCKET
            "SERVICE-COUPANG_GLOBAL" -> RetainFilterType.JIKGU
            else -> RetainFilterType.NONE
        }
    }

    override fun getFilter(): Filter? {
        return datasource.getFilter()
    }

    override fun isRetainTargetFilter(filter: Filter?): Boolean {
        return filter?.id?.let {
            it == "SERVICE-ROCKET_DELIVERY" || it == "SERVICE-COUPANG_GLOBAL"
        } ?: false
    }

    /**
     * With no SERVICE group, nothing changes and no refresh is needed.
     */
    override fun needToRefreshPageByRetainFilter(filterData: FilterData?): RetainFilterRefreshPageVO {
        val targetGroup = filterData?.filterGroupMap?.get("SERVICE") ?: return RetainFilterRefreshPageVO(null, false)
        // Only the first selected SERVICE filter that is a retain target is considered.
        val selectedFilter = FilterUtils.getSelectedFilters2(targetGroup, false)?.find { isRetainTargetFilter(it) }
        val retainFilter = datasource.getFilter()
        // With nothing retained, a selected retain-target filter is deselected in filterData so
        // the page reloads without it.
        return if (retainFilter == null) {
            if (selectedFilter != null) {
                selectedFilter.selected = false
                RetainFilterRefreshPageVO(null, true)
            } else {
                RetainFilterRefreshPageVO(null, false)
            }
        } else {
            // A stored filter that is already selected needs no refresh. Otherwise the stored
            // filter is selected in the group, and the page reloads with a query like groupId
            // "SERVICE" and value "v" giving "SERVICE:v@SEARCH".
            if (selectedFilter != null && selectedFilter.id == retainFilter.id) {
                RetainFilterRefreshPageVO(null, false)
            } else {
                FilterUtils.selectSingleFilter(targetGroup, filterData.filterMap[retainFilter.id])
                RetainFilterRefreshPageVO("${retainFilter.groupId}:${retainFilter.value}@SEARCH", true)
            }
        }
    }


}

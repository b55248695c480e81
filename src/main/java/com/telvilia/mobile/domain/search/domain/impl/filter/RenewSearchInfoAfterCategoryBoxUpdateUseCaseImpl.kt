/*
 * Rewrites the stored search info after a category box change by copying it into a builder,
 * applying changes and writing the built result back. For a service-type first pre-selected filter
 * it moves that filter's filter and newFilter onto the builder. It then either clears the
 * pre-selected list or appends the given filter, which it also stores on the shared filter data.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.domain.contract.filter.RenewSearchInfoAfterCategoryBoxUpdateUseCase
import com.telvilia.mobile.domain.search.dto.Search

class RenewSearchInfoAfterCategoryBoxUpdateUseCaseImpl(
    private val searchFilterRepository: SearchFilterRepository,
    private val searchInfoRepository: SearchInfoRepository,
) : RenewSearchInfoAfterCategoryBoxUpdateUseCase {

    /**
     * A null search, a missing first pre-selected filter or an empty value type all give false.
     */
    private fun isServiceFilter(search: Search?): Boolean {
        return search?.firstPreSelectedFilter?.valueType
            ?.takeIf { it.isNotEmpty() }
            ?.let { it == FilterValueType.SERVICE.valueType }
            ?: false
    }

    override fun invoke(resetPreSelected: Boolean, preSelectedFilter: PreSelectedFilter?) {
        val searchInfo = searchInfoRepository.searchInfo
        val toBuilder = searchInfo?.let {
            Search.Builder.toBuilder(it)
        }

        if (isServiceFilter(searchInfo)) {
            toBuilder?.setFilterVO(searchInfo?.firstPreSelectedFilter?.filter)
                ?.setFilter(searchInfo?.firstPreSelectedFilter?.newFilter)
        }

        if (resetPreSelected) {
            toBuilder?.setPreSelectedFilterList(null)
        } else {
            val filterData = searchFilterRepository.filterData
            filterData?.preSelectedFilter = preSelectedFilter
            toBuilder?.addPreSelectedFilter(preSelectedFilter)
        }
        // With no stored search info the builder is null, so every builder step is skipped and
        // null is written back, while the filter data is still updated.
        searchInfoRepository.searchInfo = toBuilder?.build()
    }
}

/*
 * Applies a scheme's presets to a scheme search filter and stores that filter in the search filter
 * repository. When the presets hold a category value, it also adds an IN_CATEGORY pre-selected
 * filter to the current search info.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter

import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.dto.search.PreSelectedFilterType
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateSchemeSupportableFilterUseCase
import com.telvilia.mobile.domain.search.dto.Search

class UpdateSchemeSupportableFilterUseCaseImpl(
    private val searchFilterRepository: SearchFilterRepository,
    private val searchInfoRepository: SearchInfoRepository
) : UpdateSchemeSupportableFilterUseCase {

    override fun invoke(scheme: List<*>, schemeSearchFilter: SchemeSearchFilter) {
        schemeSearchFilter.setPresets(scheme)
        // The URL is taken from the current search's filterQuery, and this step is skipped when no
        // search info exists.
        searchInfoRepository.searchInfo?.apply {
            schemeSearchFilter.setUrl(this.filterQuery)
        }
        // The filter is stored before the category lookup, so the repository keeps it even when no
        // category preset is found.
        searchFilterRepository.schemeSearchFilter = schemeSearchFilter
        val categoryType = FilterValueType.CATEGORY
        val categoryId = schemeSearchFilter.getPresetValue(categoryType.valueType)
        // Without a category preset value, the search info is left unchanged.
        if (categoryId != null) {
            val preSelectedFilter = PreSelectedFilter(PreSelectedFilterType.IN_CATEGORY)
            val filter = FilterUtils.makeFilter(categoryId, null)
            preSelectedFilter.valueType = categoryType.valueType
            preSelectedFilter.newFilter = filter
            preSelectedFilter.categoryId = categoryId
            // Search info is rebuilt through its builder with the extra pre-selected filter and
            // written back. If no search info exists, the filter built above is dropped.
            searchInfoRepository.searchInfo?.apply {
                val search = Search.Builder.from(this).addPreSelectedFilter(preSelectedFilter).build()
                searchInfoRepository.searchInfo = search
            }
        }
    }
}

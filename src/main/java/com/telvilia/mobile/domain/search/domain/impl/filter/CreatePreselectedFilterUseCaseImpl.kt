/*
 * Picks one source for a preselected filter and delegates to the matching use case. A search bar
 * chip takes priority over a search tag, which takes priority over a box title, and only one
 * source is used per call. The search info and filter state that each delegate needs are read here
 * from the search info and filter repositories.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.search.SearchTag
import com.telvilia.mobile.common.dto.search.SearchbarChipVO
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromBoxTitleUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromSearchChipUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromSearchTagUseCase
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterUseCase

class CreatePreselectedFilterUseCaseImpl(
    private val createPreSelectedFilterFromBoxTitleUseCase: CreatePreSelectedFilterFromBoxTitleUseCase,
    private val createPreSelectedFilterFromSearchTagUseCase: CreatePreSelectedFilterFromSearchTagUseCase,
    private val createPreSelectedFilterFromSearchChipUseCase: CreatePreSelectedFilterFromSearchChipUseCase,
    private val searchFilterRepository: SearchFilterRepository,
    private val searchInfoRepository: SearchInfoRepository
) : CreatePreSelectedFilterUseCase {

    override fun invoke(boxTitle: String?, searchTag: SearchTag?, searchbarChipVO: SearchbarChipVO?): PreSelectedFilter? {
        // Any non-null chip decides the result on its own, even when a tag or box title is also
        // given.
        if (searchbarChipVO != null) {
            // Without loaded filter data the chip is not converted and null is returned; the tag
            // and box title are not tried as fallbacks.
            return if (searchFilterRepository.filterData == null) null else createPreSelectedFilterFromSearchChipUseCase.invoke(searchbarChipVO)
        }
        return if (searchTag != null) {
            // The tag path receives the full filter data, which may itself be null.
            createPreSelectedFilterFromSearchTagUseCase.invoke(searchInfoRepository.getSearchInfo(), searchTag, searchFilterRepository.filterData)
        } else {
            // Reached when both chip and tag are null. The box title may also be null, and it is
            // passed through together with only the selected category filter.
            createPreSelectedFilterFromBoxTitleUseCase.invoke(searchInfoRepository.getSearchInfo(), boxTitle, searchFilterRepository.selectedCategoryFilter)
        }
    }

}

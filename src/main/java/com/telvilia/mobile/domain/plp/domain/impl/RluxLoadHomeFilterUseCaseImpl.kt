/*
 * Turns request data into a home filter result: with no search-filter URI it emits Error at once,
 * otherwise it loads the filter through the repository and packs the shortcut bar, the built
 * filter data, the entity list and the view toggles into Success. Any load or mapping error
 * becomes Error through onErrorReturn, so the returned Single does not fail.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.enums.FilterDrawerViewType
import com.telvilia.mobile.common.dto.search.filter.SearchFilterVO
import com.telvilia.mobile.domain.plp.data.repository.ProductFilterRepository
import com.telvilia.mobile.domain.plp.domain.contract.RluxLoadHomeFilterUseCase
import io.reactivex.rxjava3.core.Single

class RluxLoadHomeFilterUseCaseImpl(
    private val filterRepository: ProductFilterRepository
) : RluxLoadHomeFilterUseCase {
    override fun invoke(params: RluxLoadHomeFilterUseCase.Params): Single<RluxLoadHomeFilterUseCase.Result> {
        val filterLoadUri = params.data.requestUris?.searchFilter
        // A missing requestUris and an empty URI both take this branch, and the repository is not
        // called.
        return if (filterLoadUri.isNullOrEmpty()) {
            Single.just(RluxLoadHomeFilterUseCase.Result.Error)
        } else {
            filterRepository.loadFilter(filterLoadUri).map<RluxLoadHomeFilterUseCase.Result> { filterVo: SearchFilterVO ->
                val shortcutBar = filterVo.shortcutBarList ?: emptyList()
                val filterData = FilterUtils.buildFilterData(filterVo.filterList).apply {
                    // Falls back to GROUP_EXPANDABLE when the response carries no drawer view
                    // type.
                    filterDrawerViewType = filterVo.filterDrawerViewType ?: FilterDrawerViewType.GROUP_EXPANDABLE
                    ghostLogging = filterVo.ghostLogging
                }
                val entityList = params.data.entityList ?: emptyList()
                RluxLoadHomeFilterUseCase.Result.Success(shortcutBar, filterData, entityList, params.data.viewToggleList)
            }.onErrorReturn { _ -> RluxLoadHomeFilterUseCase.Result.Error }
        }
    }
}

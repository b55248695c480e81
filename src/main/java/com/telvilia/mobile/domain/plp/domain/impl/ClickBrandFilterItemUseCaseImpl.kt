/*
 * Decides what the product list does after an exposed brand filter item is clicked. Without filter
 * data, or without a new filter group on the link, resolveLinkResult chooses from the link alone.
 * Otherwise the click is logged and the matching filter is marked selected together with its
 * ancestors. Logging and selection run as soon as invoke is called, not on subscription. The
 * schedulers only move delivery of the already built result to io and ui.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.common.util.hasText
import com.telvilia.mobile.domain.plp.domain.contract.ClickBrandFilterItemUseCase
import com.telvilia.mobile.domain.plp.domain.contract.countUnmatchedEntities
import com.telvilia.mobile.domain.plp.presentation.view.util.ProductFilterUtil

import io.reactivex.rxjava3.core.Single

class ClickBrandFilterItemUseCaseImpl(
    private val logger: ProductListLogger,
    private val schedulersProvider: SchedulersProvider,
) : ClickBrandFilterItemUseCase {

    override operator fun invoke(params: Param): Single<Result> {
        val single: Single<Result> = when {
            params.filterData == null -> {
                resolveLinkResult(params)
            }
            else -> {
                val newFilterGroup = params.link.newFilterGroup
                if (newFilterGroup == null) {
                    resolveLinkResult(params)
                } else {
                    val newFilter = params.link.newFilter
                    if (newFilter == null) {
                        // A link that names a group but no filter logs the click with a null
                        // filter and reports the group alone.
                        logger.logExposedFilterClick(params.sectionVO, null, newFilterGroup, "PLP")
                        Single.just(Result.NoFilterData(newFilterGroup))
                    } else {

                        logger.logExposedFilterClick(params.sectionVO, newFilter, newFilterGroup, "PLP")

                        val filterMap = params.filterData.filterMap
                        // An empty map, or a filter id missing from the map, leaves filter null,
                        // and the result is Nothing.
                        val filter = if (filterMap.isNotEmpty()) filterMap[newFilter.id] else null

                        when {
                            filter != null && filter.isSelected.not() -> {
                                FilterUtils.setFilterAndAncestorsSelected(filter, true)
                                // Refetchable groups request a partial reset and other groups
                                // request none. The target filter comes from the navigators and
                                // the filter group list.
                                val filterResetType = if (newFilterGroup.isRefetchable) FilterResetType.PORTION else FilterResetType.NONE
                                val targetFilter = ProductFilterUtil.getTargetFilter(params.navigators, params.filterData.filterGroupList)

                                Single.just(Result.FilterIsNotSelected(newFilterGroup, filterResetType, targetFilter))
                            }

                            filter != null && filter.isSelected -> {
                                // An already selected filter still goes through the selection
                                // call, so its ancestors end up selected too.
                                FilterUtils.setFilterAndAncestorsSelected(filter, true)
                                Single.just(Result.FilterIsSelected(newFilterGroup, filter))
                            }

                            else -> Single.just(Result.Nothing)
                        }
                    }
                }
            }
        }
        return single.subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui())
    }

    fun resolveLinkResult(params: Param): Single<Result> {
        val result = when {
            // The promotion home grid refreshes by request URI, and this case takes precedence
            // over any rank value.
            params.isGridView && params.categoryId == "PROMOTION_HOME" -> Result.RefreshWithLink(params.link.requestUri)
            hasText(params.link.rankValue) -> Result.RefreshWithRank(params.link.rankValue, params.sectionVO, params.list.countUnmatchedEntities())
            else -> Result.Nothing
        }

        return Single.just(result)
    }
}

/*
 * Rebuilds product-list filter state after a filter change. When the request carries a
 * search-filter URI, the filter payload is fetched with the API validator and logged off-thread.
 * It is then turned into a LoadFilterSuccess that holds the merged filter data and the current
 * product list, and any failure becomes LoadFilterError. Without that URI, the target filter key
 * is computed locally and returned as UpdateProductListByFilter.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.dto.search.enums.FilterDrawerViewType
import com.telvilia.mobile.common.dto.search.filter.SearchFilterVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.data.repository.ProductFilterRepository
import com.telvilia.mobile.domain.plp.domain.contract.ReloadFilterUseCase
import com.telvilia.mobile.domain.plp.domain.contract.countUnmatchedEntities
import com.telvilia.mobile.domain.plp.domain.contract.mergeFilterGroups
import com.telvilia.mobile.domain.plp.presentation.view.util.ProductFilterUtil
import com.telvilia.mobile.domain.plp.util.IProductFilterUrlProvider
import com.telvilia.mobile.domain.plp.util.ProductFilterUrlProvider

import io.reactivex.rxjava3.core.Single

class ReloadFilterUseCaseImpl(
    private val logger: ProductListLogger,
    private val filterUrlProvider: IProductFilterUrlProvider,
    private val filterRepository: ProductFilterRepository,
    private val appSchedulerProvider: SchedulersProvider,
    private val plpApiValidator: EcommerceAbnormalApiValidationInterceptor
) : ReloadFilterUseCase {

    override fun invoke(params: Param): Single<Result> {
        // A null requestUris or searchFilter falls through the elvis to the local filter-key path;
        // loadFilterSingle itself never returns null.
        return params.requestUris?.searchFilter?.let {
            loadFilterSingle(it, params)
        } ?: buildProductListByFilterResult(params)
    }

    private fun buildProductListByFilterResult(params: Param): Single<Result> {
        val filterKey =
            ProductFilterUtil.getTargetFilter(params.navigators, params.filterData?.filterGroupList)
        return Single.just<Result>(Result.UpdateProductListByFilter(filterKey))
    }

    private fun loadFilterSingle(searchFilter: String, param: Param): Single<Result> {
        // Checked before the URL is built, so a skipped reload makes no network call.
        if (!shouldReloadFilter(param)) {
            return Single.just(Result.Nothing)
        }

        val filterUrl =
            filterUrlProvider.provide(ProductFilterUrlProvider.Param(searchFilter, param.sectionVO?.id))

        return filterRepository
            .loadFilter(filterUrl, listOf(plpApiValidator))
            .map { Pair(it, filterBrandShortcutList(it.filterList, param)) }
            .doOnSuccess { (filter, filterList) ->
                logExposureAsync(param, filter, filterList)
            }
            .map { (filter, _) -> buildSuccessResult(param, filter) }
            .doOnError {
                // Runs for any upstream error, including one thrown in the map steps, before
                // onErrorReturn swallows it.
                if (CommonABTest.isFilterPayloadErrorLogEnabled()) {
                    logger.logFilterPayloadError()
                }
            }
            .onErrorReturn { Result.LoadFilterError }
    }

    private fun shouldReloadFilter(param: ReloadFilterUseCase.Param): Boolean {
        if (param.filterResetType == FilterResetType.NONE) {
            return false
        }
        val selectedFilterList = FilterUtils.getSelectedFilterList(
            param.filterData?.filterGroupList,
            FilterValueType.SORT_KEY
        )
        // Example: with totalCount 0 and an empty selected list this is false, so the caller gets
        // Result.Nothing.
        return param.totalCount > 0 || selectedFilterList.isNotEmpty()
    }

    private fun logExposureAsync(
        param: ReloadFilterUseCase.Param,
        filter: SearchFilterVO,
        filterList: List<CommonListEntity>
    ) {
        // Fire-and-forget on the io scheduler; the subscription is not kept, so the caller's
        // Single does not wait for the logging.
        Single.fromCallable {
            logger.logExposedFilterViewImpression(
                param.categoryVO,
                filterList,
                filter,
                param.campaignId
            )
            logger.logFilterPayloadTypes(filter)
        }.subscribeOn(appSchedulerProvider.io())
            .subscribe()
    }

    private fun filterBrandShortcutList(list: List<CommonListEntity>, param: Param): List<CommonListEntity> {
        // When shortcuts are hidden, the current list is returned as is. Otherwise the brand group
        // is inserted into a new mutable list built from param.list, which leaves param.list
        // itself unmodified.
        return if (param.isBrandShortcutVisible) {
            val filterList = param.list.toMutableList().apply {
                ProductFilterUtil.insertBrandGroup(
                    this,
                    list,
                    param.totalCount,
                    param.navigators,
                    param.list.countUnmatchedEntities()
                )
            }
            filterList
        } else {
            param.list
        }
    }

    private fun buildSuccessResult(
        param: ReloadFilterUseCase.Param,
        filter: SearchFilterVO
    ): Result {
        val filterShortcutList = filter.shortcutBarList
        val rawFilterData = FilterUtils.buildFilterData(filter.filterList).apply {
            // Payloads without a drawer view type default to GROUP_EXPANDABLE.
            this.filterDrawerViewType = filter.filterDrawerViewType ?: FilterDrawerViewType.GROUP_EXPANDABLE
            if (CommonABTest.isRluxW49Enabled()) {
                this.ghostLoggingOnScreen = filter.ghostLoggingOnScreen
            }
        }
        // Groups loaded asynchronously are merged into the newly built filter data.
        val filterData = rawFilterData.mergeFilterGroups(
            param.asyncFilterGroupList
        )
        val curProductList = param.list
        val viewToggleList = param.viewToggleList

        // Stays -1 while async dummies are present, or when the list does not start with a
        // shortcut and totalCount is 0.
        var emptyItemStartPosition = -1
        // A null result from filterAsyncDummies counts as no async dummy.
        val existAsyncDummy = ProductFilterUtil.filterAsyncDummies(param.list, param.requestUris?.asyncProductUris)?.isNotEmpty() ?: false
        if (!existAsyncDummy) {
            if (param.list.firstOrNull().isShortcutEntity()) {
                emptyItemStartPosition = 0
            } else if (param.totalCount != 0) {
                // Otherwise, empty items start after the unmatched entities counted in the current
                // list.
                emptyItemStartPosition = param.list.countUnmatchedEntities()
            }
        }

        return Result.LoadFilterSuccess(
            filterShortcutList,
            filterData,
            curProductList,
            viewToggleList,
            emptyItemStartPosition
        )
    }

    private fun CommonListEntity?.isShortcutEntity(): Boolean {
        // A null receiver fails the is-check, so an empty list counts as not starting with a
        // shortcut.
        return this is DummyEntity && this.commonViewType == CommonViewType.SEARCH_FILTER_SHORTCUT
    }
}

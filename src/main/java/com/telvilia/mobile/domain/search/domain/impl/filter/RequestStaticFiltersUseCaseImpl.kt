/*
 * Requests the static search filters and stores them in the search filter repository. invoke
 * builds the filter URL from the repository's request URIs and the first product types, and marks
 * loading as INIT. It also installs a TTI logger with a data size and time interceptor on the
 * filter interactor. It returns a Single around the callback-based load, and a non-null response
 * is applied to the repository, setting loading to DONE, before it is emitted.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter

import com.telvilia.mobile.common.domainmodel.product.interactor.FilterInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductFilterInteractor
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO
import com.telvilia.mobile.common.dto.search.enums.FilterDrawerViewType
import com.telvilia.mobile.common.dto.search.filter.SearchFilterVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.commonui.filter.tti.DataSizeTimeInterceptor
import com.telvilia.mobile.commonui.filter.tti.logger.ExposedFilterTtiManager
import com.telvilia.mobile.commonui.filter.tti.logger.FilterTtiLoggerFactory
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.domain.contract.filter.RequestStaticFiltersUseCase
import com.telvilia.mobile.domain.search.util.url.SearchRedesignUrlParamsBuilder

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class RequestStaticFiltersUseCaseImpl(
    private val searchInfoRepository: SearchInfoRepository,
    private val searchFilterRepository: SearchFilterRepository,
    private val productFilterInteractor: ProductFilterInteractor,
    private val urlParamsBuilderProvider: UrlParamsBuilderProvider,
    private val filterTtiLoggerFactory: FilterTtiLoggerFactory,
) : RequestStaticFiltersUseCase {

    private fun createCallback(emitter: SingleEmitter<OnlySearchFilterVO>): FilterInteractor.Callback {
        return object : FilterInteractor.Callback {
            override fun onFilterLoad(vo: OnlySearchFilterVO?) {
                // The repository is updated before onSuccess, so a subscriber reacting to the
                // result already finds the new filters stored; a null result errors and leaves the
                // status at INIT.
                vo?.let {
                    applySearchFilterVO(vo.getNewFilters())
                    emitter.onSuccess(it)
                } ?: emitter.tryOnError(Throwable("SearchFilter is null"))
            }

            override fun onFilterLoadFail() {
                emitter.tryOnError(Throwable("Failed to load filter"))
            }
        }
    }

    private fun loadStaticFilterToEmitter(filterUrl: String, emitter: SingleEmitter<OnlySearchFilterVO>) {
        val onFilterLoadCallback = createCallback(emitter)
        productFilterInteractor.loadStaticFilter(filterUrl, onFilterLoadCallback, "srp")
    }

    /**
     * Returns null when the provider has no SearchRedesignUrlParamsBuilder, which invoke turns
     * into an error Single; otherwise it sets base path, V2 query flag and product types and reads
     * the resulting url.
     */
    private fun buildSearchFilterUrl(searchFilterUrl: String, productTypes: String?): String? {
        val urlParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(SearchRedesignUrlParamsBuilder::class.java)
            ?: return null

        return urlParamsBuilder.apply {
            setBasePath(searchFilterUrl)
            setUseV2Query(true)
            setProductTypes(productTypes)
        }.url
    }

    private fun applySearchFilterVO(searchFilterVO: SearchFilterVO?) {
        // A null filter object leaves the repository unchanged, including a loading status of
        // INIT.
        searchFilterVO ?: return

        with(searchFilterRepository) {
            // Service-type shortcut bars get the response's discount range tooltip, mutating the
            // bars in place before they are stored.
            searchFilterVO.shortcutBarList.forEach {
                if (it.type == FilterShortcutBar.Type.SERVICE) {
                    it.discountRangeToolTip = searchFilterVO.discountRangeToolTip
                }
            }
            setShortcutBars(searchFilterVO.shortcutBarList)
            // FilterUtils merges the new filter list with the current filter data, and the drawer
            // view type falls back to GROUP_EXPANDABLE when the response gives none.
            filterData = FilterUtils.rebuildFilterData(
                searchFilterVO.filterList, getFilterData()
            ).apply {
                filterDrawerViewType =
                    searchFilterVO.filterDrawerViewType ?: FilterDrawerViewType.GROUP_EXPANDABLE
            }
            filterLoadingStatus = FilterLoadingStatus.DONE
            if (getSchemeSearchFilter() != null) {
                schemeSearchFilter = null
            }
            setFilterAbLogging(searchFilterVO.filterAbLogging)
            setFilterDrawerAbLogging(searchFilterVO.filterDrawerAbLogging)
        }
    }

    override fun invoke(): Single<OnlySearchFilterVO> {
        val productTypes = searchInfoRepository.retrieveFirstProductTypes()
        // A missing request URI or URL builder fails at once, before the loading status or
        // interceptors are touched.
        val searchFilterUrl = searchFilterRepository.requestUris?.searchFilter
            ?.let { buildSearchFilterUrl(it, productTypes) }
            ?: return Single.error(Throwable("Failed to create url for SearchFilter"))

        searchFilterRepository.filterLoadingStatus = FilterLoadingStatus.INIT

        val ttiLogger = ExposedFilterTtiManager.install(filterTtiLoggerFactory)
        val interceptor =
            DataSizeTimeInterceptor(searchFilterUrl, ttiLogger, ttiLogger.getSessionId())
        // The interceptor list is set when invoke runs, not on subscription, so it is set even if
        // the Single is never subscribed.
        productFilterInteractor.setLogInterceptorList(listOf(interceptor))

        return Single.create<OnlySearchFilterVO>({ emitter ->
            loadStaticFilterToEmitter(searchFilterUrl, emitter)
        }).n({
            ttiLogger.markReceived()
        }).doOnError({
            ttiLogger.finishWithError(Exception(it))
        })
    }
}

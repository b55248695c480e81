/*
 * Turns a filter URL into the filter view state for visual search, reading its results from the
 * shared SearchFilterRepository. The URL is written into the repository's requestUris before the
 * static-filter use case is invoked. On success the map step ignores the emitted value and reads
 * filterData and shortcutBars back from the repository. Any failure is logged and becomes
 * Unavailable, so the returned Single does not emit an error.
 */
package com.telvilia.mobile.domain.search.domain.usecase

import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.domain.contract.filter.RequestStaticFiltersUseCase
import com.telvilia.mobile.domain.search.domain.exception.ImageSearchFilterException
import com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch.VisualSearchFilterViewState
import io.reactivex.rxjava3.core.Single

class ImageSearchFilterUseCaseImpl(
    private val requestStaticFiltersUseCase: RequestStaticFiltersUseCase,
    private val searchFilterRepository: SearchFilterRepository,
    private val crashlyticsWrapper: CrashlyticsWrapper,
) : ImageSearchFilterUseCase {
    override fun invoke(filterUrl: String): Single<VisualSearchFilterViewState> {
        val requestUris =
            RequestUrisVO().also {
                it.searchFilter = filterUrl
            }

        // This assignment comes before requestStaticFiltersUseCase() is called, so that call sees
        // this URL.
        searchFilterRepository.requestUris = requestUris

        return requestStaticFiltersUseCase()
            .map {
                // A missing shortcut bar list becomes an empty list, so Available never holds a
                // null list.
                val shortcutBars = searchFilterRepository.shortcutBars ?: emptyList()
                // The product data starts empty: no items, a null second field and zero as the
                // third argument.
                val productListData =
                    ProductListData(
                        emptyList(),
                        null,
                        0,
                    )
                VisualSearchFilterViewState.Available(
                    searchFilterRepository.filterData,
                    shortcutBars,
                    productListData,
                )
            }.doOnError {
                // The exception is logged with the failing filter URL. The next step then swallows
                // it and emits Unavailable.
                crashlyticsWrapper.logException(ImageSearchFilterException(filterUrl, it))
            }.onErrorReturnItem(
                VisualSearchFilterViewState.Unavailable,
            )
    }
}

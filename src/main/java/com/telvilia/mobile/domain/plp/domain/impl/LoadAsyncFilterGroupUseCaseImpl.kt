/*
 * Fetches an extra filter group from the async search filter address in the request and merges its
 * filters into the caller's existing filter data. The outcome is wrapped in a result type. Work is
 * subscribed on the io scheduler and delivered on the ui scheduler. Errors emitted by the load or
 * the merge become a Failed result rather than an error signal.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.plp.data.repository.ProductFilterRepository
import com.telvilia.mobile.domain.plp.domain.contract.LoadAsyncFilterGroupUseCase
import com.telvilia.mobile.domain.plp.domain.contract.mergeFilterGroups
import io.reactivex.rxjava3.core.Single

/**
 * The validator is handed to every load call as the only entry in the interceptor list.
 */
class LoadAsyncFilterGroupUseCaseImpl(
        private val filterRepository: ProductFilterRepository,
        private val schedulersProvider: SchedulersProvider,
        private val plpApiValidator: EcommerceAbnormalApiValidationInterceptor
) : LoadAsyncFilterGroupUseCase {

    /**
     * Without an async filter address, no request is made and an already-failed Single is returned
     * without any scheduler switch. A Success result carries both the merged groups and the raw
     * new filter list.
     */
    override fun invoke(params: LoadAsyncFilterGroupUseCase.Param): Single<LoadAsyncFilterGroupUseCase.Result> =
            params.requestUris?.asyncSearchFilter?.let { url ->
                filterRepository.loadAsyncFilterGroup(url, listOf(plpApiValidator))
                        .map { onlySearchFilterVO ->
                            // Missing filter data or an empty filter list is reported as a failure
                            params.filterData?.let { filterData ->
                                onlySearchFilterVO.newFilters?.filterList
                                        ?.takeIf { it.isNotEmpty() }
                                        ?.let { filterList ->
                                            LoadAsyncFilterGroupUseCase.Result.Success(filterData.mergeFilterGroups(filterList), filterList)
                                        }
                            } ?: LoadAsyncFilterGroupUseCase.Result.Failed()
                        }
                        .onErrorReturn { LoadAsyncFilterGroupUseCase.Result.Failed(it) }
                        .subscribeOn(schedulersProvider.io())
                        .observeOn(schedulersProvider.ui())
            } ?: Single.just<LoadAsyncFilterGroupUseCase.Result>(LoadAsyncFilterGroupUseCase.Result.Failed())
}

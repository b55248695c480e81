/*
 * Loads search filters from the remote source through two paths. loadFilter turns a missing or
 * empty filter list into a LoadFilterErrorException. loadAsyncFilterGroup returns the raw response
 * without checks.
 */
package com.telvilia.mobile.domain.plp.data.repository

import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO
import com.telvilia.mobile.common.dto.search.filter.SearchFilterVO
import com.telvilia.mobile.domain.plp.common.data.datasource.exception.LoadFilterErrorException
import com.telvilia.mobile.domain.plp.common.util.hasItems
import com.telvilia.mobile.domain.plp.data.datasource.FilterRemoteDataSource
import io.reactivex.rxjava3.core.Single

class ProductFilterRepositoryImpl(
    private val dataSource: FilterRemoteDataSource
) : ProductFilterRepository {

    /**
     * The exceptions thrown inside map reach subscribers as an error on the Single, not as a crash
     * at the call site.
     */
    override fun loadFilter(url: String, interceptors: List<Interceptor>): Single<SearchFilterVO> {
        return dataSource.loadFilter2(url, interceptors)
            .map {
                val searchFilterVO = it.newFilters
                if (searchFilterVO == null) {
                    throw LoadFilterErrorException()
                }

                // A response whose newFilters is present but has no filter items counts as a
                // failure, just like a missing one.
                if (!searchFilterVO.filterList.hasItems()) {
                    throw LoadFilterErrorException()
                }
                searchFilterVO
            }
    }

    /**
     * This path uses the same remote call as loadFilter but skips the newFilters checks, so
     * callers must handle an absent or empty list themselves.
     */
    override fun loadAsyncFilterGroup(url: String, interceptors: List<Interceptor>): Single<OnlySearchFilterVO> {
        return dataSource.loadFilter2(url, interceptors)
    }
}

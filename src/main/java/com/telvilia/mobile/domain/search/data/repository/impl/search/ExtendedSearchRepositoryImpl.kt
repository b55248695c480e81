/*
 * Hands originalKeyword to the extended search data source and returns its Single directly; the
 * repository keeps no state and does no processing of its own.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.search

import com.telvilia.mobile.domain.search.data.datasource.search.ExtendedSearchDataSource
import com.telvilia.mobile.domain.search.data.repository.contract.search.ExtendedSearchRepository

import io.reactivex.rxjava3.core.Single

class ExtendedSearchRepositoryImpl(
    private val extendedSearchDataSource: ExtendedSearchDataSource,
) : ExtendedSearchRepository {
    override fun getSearchResult(originalKeyword: String): Single<*> {
        return extendedSearchDataSource.getExtendedSearch(originalKeyword)
    }
}

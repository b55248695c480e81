/*
 * Forwards each search request to the injected SearchDataSource with its arguments unchanged and
 * returns the Single or Flow it produces.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.search

import com.telvilia.mobile.domain.search.data.datasource.search.SearchDataSource
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchRepository

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.flow.Flow

class SearchRepositoryImpl(
    private val searchDataSource: SearchDataSource,
) : SearchRepository {

    override fun getSearchResult(url: String, isBigFraphSearch: Boolean): Single<*> {
        return searchDataSource.getSearchResult(url, isBigFraphSearch)
    }

    override fun getResult(
        url: String,
        interceptors: List<*>,
        firstId: Any?,
        startIndex: Int?,
        endIndex: Int?,
    ): Single<*> {
        // Null firstId, startIndex or endIndex are forwarded as null, with no defaults applied
        // here.
        return  searchDataSource.getResult(url, interceptors, firstId, startIndex, endIndex)
    }

    override fun getAsyncEntityDetailFlow(query: String): Flow<*> {
        // Returns the data source's Flow directly; nothing here collects or changes it.
        return searchDataSource.getAsyncEntityDetailFlow(query)
    }
}

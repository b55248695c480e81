/*
 * Passes a list request URL straight to the injected data source and returns its Single untouched,
 * with no caching, mapping or error handling in between.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.puplist

import com.telvilia.mobile.domain.search.data.datasource.puplist.PupListDataSource
import com.telvilia.mobile.domain.search.data.repository.contract.puplist.PupListRepository

import io.reactivex.rxjava3.core.Single

class PupListRepositoryImpl(
    private val dataSource: PupListDataSource,
) : PupListRepository {

    override fun requestList(url: String): Single<*> {
        return dataSource.requestList(url)
    }
}

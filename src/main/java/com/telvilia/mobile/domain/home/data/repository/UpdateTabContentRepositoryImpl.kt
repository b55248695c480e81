/*
 * Passes tab-content requests by URL and cache clearing straight to one data source, adding no
 * logic or scheduling of its own.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.domain.home.data.datasource.UpdateTabContentDataSource

import io.reactivex.rxjava3.core.Single

class UpdateTabContentRepositoryImpl(
        private val dataSource: UpdateTabContentDataSource
) : UpdateTabContentRepository {

    override fun requestTabContent(requestUrl: String): Single<*> {
        return dataSource.requestTabContent(requestUrl)
    }

    override fun clearCache() {
        dataSource.clearCache()
    }
}

/*
 * Requests category data for a URL through the data source, returning its Single as Single<*>, so
 * callers must cast the emitted value.
 */
package com.telvilia.mobile.common.data.repository

import com.telvilia.mobile.common.data.datasource.RequestCategoryDataSource
import io.reactivex.rxjava3.core.Single

class RequestCategoryRepositoryImpl(
    private val dataSource: RequestCategoryDataSource
) : RequestCategoryRepository {
    override fun requestCategoryVO(requestUrl: String): Single<*> {
        return dataSource.requestCategoryVO(requestUrl)
    }
}

/*
 * Passes the URL straight to the data source and returns its Single unchanged, with no caching or
 * mapping at this layer.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.async

import com.telvilia.mobile.domain.search.data.datasource.async.AsyncLoadProductDataSource
import com.telvilia.mobile.domain.search.data.repository.contract.async.AsyncLoadProductRepository
import io.reactivex.rxjava3.core.Single

class AsyncLoadProductRepositoryImpl(
    private val asyncLoadProductDataSource: AsyncLoadProductDataSource
): AsyncLoadProductRepository {
    override fun getAsyncLoadProduct(url: String): Single<*> {
        return asyncLoadProductDataSource.getAsyncLoadProduct(url)
    }
}

/*
 * Hands the URL straight to the async product data source and returns its Single unchanged, with
 * no mapping or error handling.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.domain.home.data.datasource.AsyncLoadProductDataSource
import io.reactivex.rxjava3.core.Single

class AsyncLoadProductRepositoryImpl(
    private val asyncLoadProductDataSource: AsyncLoadProductDataSource
) : AsyncLoadProductRepository {
    override fun getAsyncLoadProduct(url: String): Single<Any> =
        asyncLoadProductDataSource.getAsyncLoadProduct(url)
}

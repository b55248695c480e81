/*
 * Repository for deleting all cart items. getUrl derives the URL from the optional payload, and
 * invoke sends the URL, payload and optional interceptor. Both calls go straight to the remote
 * data source, and nulls pass through unchanged.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.RequestDeleteAllItemsRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class RequestDeleteAllItemsRepositoryImpl(
    private val dataSource: RequestDeleteAllItemsRemoteDataSource
) : RequestDeleteAllItemsRepository {
    override fun getUrl(payload: RequestPaginationParams.DeleteAllPayload?): String {
        return dataSource.getUrl(payload)
    }

    override fun invoke(
        url: String,
        payload: RequestPaginationParams.DeleteAllPayload?,
        interceptor: Interceptor?
    ): Single<*> {
        return dataSource.invoke(url, payload, interceptor)
    }
}

/*
 * Fetches the cart total summary by forwarding the URL, optional payload and optional interceptor
 * to the remote data source. Null values are passed on as they are.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.TotalSummaryRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class TotalSummaryRepositoryImpl(
    private val remoteDataSource: TotalSummaryRemoteDataSource
) : TotalSummaryRepository {

    override fun invoke(
        url: String,
        payload: RequestPaginationParams.TotalSummaryPayload?,
        interceptor: Interceptor?
    ): Single<*> {
        return remoteDataSource.invoke(url, payload, interceptor)
    }
}

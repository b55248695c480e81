/*
 * Passes the interceptor, optional payload and request URL straight to the remote data source and
 * returns its Single as is, without adding scheduling, mapping or error handling.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.CheckOutRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

class CheckoutRepositoryImpl(private val remoteDataSource: CheckOutRemoteDataSource) :
    CheckoutRepository {

    override fun invoke(interceptor: Interceptor?,
        payload: RequestPaginationParams.CheckoutPayload?,
        requestUrl: String): Single<out Any> {
        return remoteDataSource.invoke(interceptor, payload, requestUrl)
    }

}

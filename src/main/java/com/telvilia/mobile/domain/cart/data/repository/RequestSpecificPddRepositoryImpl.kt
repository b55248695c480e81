/*
 * Requests PDD data for one bundle. invoke forwards the bundle id, URL, non-null payload and
 * optional interceptor unchanged to the remote data source and returns its Single as is.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.RequestSpecificPddRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class RequestSpecificPddRepositoryImpl(
    private val requestSpecificPddDataSource: RequestSpecificPddRemoteDataSource
) : RequestSpecificPddRepository {

    override fun invoke(
        bundleId: Long,
        url: String,
        payload: RequestPaginationParams.PddRequestPayload,
        interceptor: Interceptor?
    ): Single<*> {
        return requestSpecificPddDataSource.invoke(bundleId, url, payload, interceptor)
    }
}

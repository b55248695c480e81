/*
 * Sends a cart item deletion request straight to the remote data source, handing over the
 * timestamp, the optional interceptor and the optional delete payload unchanged.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.DeleteItemRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.vo.RequestDeleteCartItemParamsVO
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

class DeleteItemRepositoryImpl(
        private val remoteDataSource: DeleteItemRemoteDataSource
) : DeleteItemRepository {

    override fun invoke(timestamp: Long, interceptor: Interceptor?, payload: RequestDeleteCartItemParamsVO?): Single<*> {
        return remoteDataSource.invoke(timestamp, interceptor, payload)
    }
}

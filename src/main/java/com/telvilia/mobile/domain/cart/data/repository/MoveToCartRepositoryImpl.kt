/*
 * Moves items from the buy-later list into the cart by forwarding the optional URL and payload to
 * the remote data source and returning its Single unchanged.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.MoveToCartRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import io.reactivex.rxjava3.core.Single

class MoveToCartRepositoryImpl (private val moveToCartRemoteDataSource: MoveToCartRemoteDataSource) : MoveToCartRepository {
    override fun invoke(requestUrl : String?, payload: RequestPaginationParams.BuyLaterMoveToCartPayload?): Single<*> {
        return moveToCartRemoteDataSource.invoke(requestUrl, payload)
    }
}

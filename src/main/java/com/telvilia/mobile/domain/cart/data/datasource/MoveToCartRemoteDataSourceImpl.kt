/*
 * POSTs a buy-later move-to-cart payload to the caller's unformatted URL and returns the single
 * response.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.JsonCartBuyLaterDTO
import com.telvilia.mobile.domain.cart.dto.vo.CartBuyLaterDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler

import io.reactivex.rxjava3.core.Single

class MoveToCartRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : MoveToCartRemoteDataSource {

    /**
     * The reply is decoded as JsonCartBuyLaterDTO, but CartApiDataHandler is given CartBuyLaterDTO
     * with no logger or URL. Both url and payload may be null.
     */
    override fun invoke(url: String?, payload: RequestPaginationParams.BuyLaterMoveToCartPayload?): Single<*> =
        network.post(url, JsonCartBuyLaterDTO::class.java)
            .setBody(payload)
            .observe().singleOrError()
            .compose(CartApiDataHandler(true, CartBuyLaterDTO::class, null, null))
}

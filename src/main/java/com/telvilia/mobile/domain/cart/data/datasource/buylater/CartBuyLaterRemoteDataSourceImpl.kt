/*
 * Backs the buy-later popup with three POST calls: loading the popup landing data, moving items
 * back to the cart, and deleting items. Each method formats its URL with CartUrlUtil.formatUrl and
 * posts the nullable payload as the body. Each then composes a response handler with isApi true
 * and a null error logger and null full URL. The methods share no state beyond the injected
 * network client, so they can be called in any order.
 */
package com.telvilia.mobile.domain.cart.data.datasource.buylater

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupDTO
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupInfo
import com.telvilia.mobile.domain.cart.dto.JsonCartBuyLaterDTO
import com.telvilia.mobile.domain.cart.dto.vo.CartBuyLaterDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.dto.vo.RequestParams
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartUrlUtil

import io.reactivex.rxjava3.core.Single

class CartBuyLaterRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : CartBuyLaterRemoteDataSource {

    override fun getLanding(url: String, payload: RequestParams.BuyLaterPopupLandingPayload?): Single<CartBuyLaterPopupInfo> {
        val fixedUrl = CartUrlUtil.formatUrl(network, url)

        // The response is parsed as CartBuyLaterPopupDTO, but the handler is given
        // CartBuyLaterPopupInfo as the type the Single emits.
        return network.post(fixedUrl, CartBuyLaterPopupDTO::class.java)
            .setBody(payload)
            .observe()
            .L0()
            .compose(
                CartApiDataHandler(
                    isApi = true,
                    clazz = CartBuyLaterPopupInfo::class,
                    cartApiErrorLogger = null,
                    apiFullUrl = null
                )
            )
    }

    override fun moveToCart(url: String, payload: RequestPaginationParams.BuyLaterMoveToCartPayload?): Single<CartBuyLaterDTO> {
        val fixedUrl = CartUrlUtil.formatUrl(network, url)

        // This uses the same request and result types as deleteItems, so both return a
        // CartBuyLaterDTO. They differ only in URL and payload type.
        return network.post(fixedUrl, JsonCartBuyLaterDTO::class.java)
            .setBody(payload)
            .observe()
            .L0()
            .compose(
                CartApiDataHandler(
                    isApi = true,
                    clazz = CartBuyLaterDTO::class,
                    cartApiErrorLogger = null,
                    apiFullUrl = null
                )
            )
    }

    override fun deleteItems(url: String, payload: RequestParams.DeleteCartBuyLaterPopupItemPayload?): Single<CartBuyLaterDTO> {
        val fixedUrl = CartUrlUtil.formatUrl(network, url)

        // The payload is a RequestParams type, whereas moveToCart takes a RequestPaginationParams
        // type. The request is otherwise built the same way.
        return network.post(fixedUrl, JsonCartBuyLaterDTO::class.java)
            .setBody(payload)
            .observe()
            .L0()
            .compose(
                CartApiDataHandler(
                    isApi = true,
                    clazz = CartBuyLaterDTO::class,
                    cartApiErrorLogger = null,
                    apiFullUrl = null
                )
            )
    }
}

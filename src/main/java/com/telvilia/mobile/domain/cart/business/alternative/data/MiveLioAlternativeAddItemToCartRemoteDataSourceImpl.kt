/*
 * Sends an add-to-cart request to the server and returns the reply as a typed stream. The given
 * URL is first formatted by CartUrlUtil using the network object. The payload is then posted as
 * the request body, and the executed call is composed through CartApiDataHandler configured for
 * CartReminderAddCartResp.
 */
package com.telvilia.mobile.domain.cart.business.alternative.data

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartAddPayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderAddCartResp
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartUrlUtil

import io.reactivex.rxjava3.core.Single

class MiveLioAlternativeAddItemToCartRemoteDataSourceImpl(
    private val network: CoupangNetwork
): MiveLioAlternativeAddItemToCartRemoteDataSource {

    override fun addItemToCart(cartAddPayLoad: CartAddPayLoad, url: String): Single<CartReminderAddCartResp> {
        return network.post(CartUrlUtil.formatUrl(network, url), CartReminderAddCartResp::class.java)
            .body(cartAddPayLoad)
            .execute()
            .L0()
            .compose(CartApiDataHandler(false, CartReminderAddCartResp::class, null, null))
    }
}

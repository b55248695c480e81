/*
 * Sends an add-to-cart request. The payload is posted as the body to the URL exactly as given, and
 * the response is read as CartReminderAddCartResp. It passes through
 * CartAbnormalApiValidationInterceptor and then CartApiDataHandler, which is handed the same URL
 * for error logging.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartAddPayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderAddCartResp
import com.telvilia.mobile.domain.cart.mornitoring.mulfunction.CartAbnormalApiValidationInterceptor
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import io.reactivex.rxjava3.core.Single

class AddCartRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val cartApiErrorLogger: CartApiErrorLogger,
) : AddCartRemoteDataSource {
    override fun addItemToCart(url: String?, cartAddPayLoad: CartAddPayLoad?): Single<*> {
        // No header info is set and the URL is not run through a formatting helper here.
        return network.post(url, CartReminderAddCartResp::class.java)
            .setBody(cartAddPayLoad)
            .interceptor(CartAbnormalApiValidationInterceptor())
            .observe()
            .L0()
            .compose(
                CartApiDataHandler(
                    false,
                    CartReminderAddCartResp::class,
                    cartApiErrorLogger,
                    url
                )
            )
    }
}

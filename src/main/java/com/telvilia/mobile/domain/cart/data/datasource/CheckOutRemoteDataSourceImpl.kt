/*
 * Sends the cart checkout validation request and returns it as a single RxJava result. The
 * endpoint is first formatted against the network client. A POST carrying the payload, or a
 * bodyless GET, is then built depending on whether a payload exists. Two fixed query parameters
 * and two interceptors are attached, and the response goes through CartApiDataHandler together
 * with the error logger and the formatted URL.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.mornitoring.mulfunction.CartAbnormalApiValidationInterceptor
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.domain.cart.util.CartUrlUtil
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class CheckOutRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val cartApiErrorLogger: CartApiErrorLogger
) : CheckOutRemoteDataSource {

    /**
     * A non-null payload selects POST with that payload as the body; null selects GET, so no body
     * is sent at all.
     */
    private fun createRequest(payload: RequestPaginationParams.CheckoutPayload?, url: String): Network {
        return if (payload != null) {
            network.post(url, JsonValidateCartDTO::class.java).setBody(payload)!!
        } else {
            network.get(url, JsonValidateCartDTO::class.java)
        }
    }

    override fun invoke(
        interceptor: Interceptor?,
        payload: RequestPaginationParams.CheckoutPayload?,
        requestUrl: String
    ): Single<*> {
        // 요청생성
        val formattedUrl = CartUrlUtil.buildFormattedUrl(network, requestUrl)
        // The caller's interceptor, which may be null, is registered before a fresh
        // CartAbnormalApiValidationInterceptor made on each call. The handler receives the same
        // formattedUrl that was requested.
        return createRequest(payload, formattedUrl)
            .interceptor(interceptor)
            .interceptor(CartAbnormalApiValidationInterceptor())
            .param("filterFresh", "false")
            .param("freshInterstitial", "true")
            .observe().singleOrError()
            .compose(
                CartApiDataHandler(
                    false,
                    JsonValidateCartDTO::class,
                    cartApiErrorLogger,
                    formattedUrl
                )
            )
    }

}

/*
 * Loads the cart's total summary. createRequest chooses the HTTP method. invoke then attaches
 * three interceptors to that request: the caller's, a CartValidateInterceptor built from the URL
 * and the injected request validator, and the abnormal-response check. The response is parsed as
 * JsonTotalSummaryDTO, while the handler is told CartTotalSummary is the type to emit, together
 * with the error logger and the URL.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.data.legacy.CartRequestValidator
import com.telvilia.mobile.domain.cart.data.legacy.CartValidateInterceptor
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.JsonTotalSummaryDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.mornitoring.mulfunction.CartAbnormalApiValidationInterceptor
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class TotalSummaryRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val requestValidator: CartRequestValidator,
    private val cartApiErrorLogger: CartApiErrorLogger
) : TotalSummaryRemoteDataSource {

    override fun invoke(
        url: String,
        payload: RequestPaginationParams.TotalSummaryPayload?,
        interceptor: Interceptor?
    ): Single<CartTotalSummary> {
        // The request is built before any interceptor is added, so the POST or GET choice is fixed
        // by the payload before validation is attached. isApi is true here, unlike the select and
        // quantity sources.
        return createRequest(payload, url)
            .interceptor(interceptor)
            .interceptor(CartValidateInterceptor(url, requestValidator))
            .interceptor(CartAbnormalApiValidationInterceptor())
            .observe()
            .L0()
            .compose(
                CartApiDataHandler(
                    isApi = true,
                    clazz = CartTotalSummary::class,
                    cartApiErrorLogger = cartApiErrorLogger,
                    apiFullUrl = url
                )
            )
    }

    // POST with the payload when one is given, otherwise a plain GET
    private fun createRequest(
        payload: RequestPaginationParams.TotalSummaryPayload?,
        url: String
    ): Network {
        return if (payload != null) {
            // The !! makes a null return from setBody fail right away with a NullPointerException
            // rather than passing null on as the request.
            network.post(url, JsonTotalSummaryDTO::class.java).setBody(payload)!!
        } else {
            network.get(url, JsonTotalSummaryDTO::class.java)
        }
    }

}

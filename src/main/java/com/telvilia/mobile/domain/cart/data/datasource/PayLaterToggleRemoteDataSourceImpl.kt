/*
 * Sends the pay-later toggle request as a POST and returns the parsed response as a Single. The
 * request carries headers from the cart network helper, then the caller's optional interceptor,
 * then an abnormal-API validation interceptor, with the payload as the body. The built call is
 * then composed with a cart API data handler that gets the response class, the error logger and
 * the same url.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.vo.JsonCartToggleTnplDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.mornitoring.mulfunction.CartAbnormalApiValidationInterceptor
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

class PayLaterToggleRemoteDataSourceImpl constructor(
    private val network: CoupangNetwork,
    private val networkHelper: CartNetworkHelper,
    private val cartApiErrorLogger: CartApiErrorLogger,
) : PayLaterToggleRemoteDataSource {
    override fun toggle(
        url: String,
        payload: RequestPaginationParams.ToggleTnplPayload?,
        interceptor: Interceptor?,
    ): Single<JsonCartToggleTnplDTO> {
        return network.post(url, JsonCartToggleTnplDTO::class.java)
            .headerInfo(networkHelper.createHeaderInfo())
            .addInterceptor(interceptor)
            .addInterceptor(CartAbnormalApiValidationInterceptor())
            .body(payload)
            .build()
            .L0()
            .compose(
                CartApiDataHandler(
                    false,
                    JsonCartToggleTnplDTO::class,
                    cartApiErrorLogger,
                    url,
                )
            )
    }
}

/*
 * POSTs a PDD request payload to the caller's URL and returns the single result of
 * CartApiDataHandler, which receives JsonCartDTO.Pdd, the error logger and that URL.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.JsonCartDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class RequestSpecificPddRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val cartApiErrorLogger: CartApiErrorLogger
) : RequestSpecificPddRemoteDataSource {

    override fun invoke(
        cartId: Long,
        url: String,
        payload: RequestPaginationParams.PddRequestPayload,
        interceptor: Interceptor?
    ): Single<*> {
        // The payload here is non-null. The caller's interceptor, possibly null, is the only one
        // attached, and the URL goes out as given without formatting.
        return network.post(url, JsonCartDTO.Pdd::class.java)
            .setBody(payload)
            .interceptor(interceptor)
            .observe()
            .singleOrError()
            .compose(
                CartApiDataHandler(
                    false,
                    JsonCartDTO.Pdd::class,
                    cartApiErrorLogger,
                    url
                )
            )
    }
}

/*
 * Sends a select-all request for the cart and returns a JsonCartSelectAllV3DTO. The cart network
 * helper formats the URL and supplies the headers. The caller's payload is posted and runs through
 * two interceptors. A response handler then produces the typed result. The handler also gets the
 * error logger and the formatted URL, so it can tie a failure to the address that was actually
 * called.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.JsonCartSelectAllV3DTO
import com.telvilia.mobile.domain.cart.mornitoring.mulfunction.CartAbnormalApiValidationInterceptor
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class SelectAllItemsRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val networkHelper: CartNetworkHelper,
    private val cartApiErrorLogger: CartApiErrorLogger
) : SelectAllItemsRemoteDataSource {

    override fun invoke(
        url: String?,
        payload: Any,
        interceptor: Interceptor?
    ): Single<JsonCartSelectAllV3DTO> {
        val fixedUrl = networkHelper.buildFormattedUrl(network, url)

        // The caller's interceptor is added before the abnormal-response validator. isApi is false
        // here, unlike the bottom-sheet and summary sources, which pass true.
        return network.post(fixedUrl, JsonCartSelectAllV3DTO::class.java)
            .setBody(payload)
            .headers(networkHelper.createHeaderInfo())
            .interceptor(interceptor)
            .interceptor(CartAbnormalApiValidationInterceptor())
            .observe()
            .L0()
            .compose(
                CartApiDataHandler(
                    isApi = false,
                    clazz = JsonCartSelectAllV3DTO::class,
                    cartApiErrorLogger = cartApiErrorLogger,
                    apiFullUrl = fixedUrl
                )
            )
    }
}

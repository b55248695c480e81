/*
 * Changes the quantity of one cart item and returns a JsonCartMergeQuantityDTO. The item id and
 * new quantity become strings and go to the network helper with the URL to build the request
 * address. The payload is then posted with the helper's headers and runs through two interceptors.
 * Finally a response handler produces the result, using the error logger and the built URL.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.JsonCartMergeQuantityDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.mornitoring.mulfunction.CartAbnormalApiValidationInterceptor
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class UpdateQuantityRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val networkHelper: CartNetworkHelper,
    private val cartApiErrorLogger: CartApiErrorLogger
) : UpdateQuantityRemoteDataSource {

    override fun invoke(
        listId: Long,
        url: String?,
        payload: RequestPaginationParams.MergeChangeQuantityPayload?,
        itemId: Long,
        quantity: Int,
        interceptor: Interceptor?
    ): Single<JsonCartMergeQuantityDTO> {
        // For itemId 42 and quantity 3, the helper receives the strings "42" and "3" after the
        // URL. Where they end up in the address is decided inside buildFormattedUrl.
        val fixedUrl = networkHelper.buildFormattedUrl(
            network = network,
            url = url,
            itemId.toString(),
            quantity.toString()
        )

        // The built URL, not the raw one, goes to the handler as the full URL. The caller's
        // interceptor again comes before the abnormal-response validator.
        return network.post(fixedUrl, JsonCartMergeQuantityDTO::class.java)
            .headers(networkHelper.createHeaderInfo())
            .interceptor(interceptor)
            .interceptor(CartAbnormalApiValidationInterceptor())
            .setBody(payload)
            .observe()
            .L0()
            .compose(
                CartApiDataHandler(
                    isApi = false,
                    clazz = JsonCartMergeQuantityDTO::class,
                    cartApiErrorLogger = cartApiErrorLogger,
                    apiFullUrl = fixedUrl
                )
            )
    }

}

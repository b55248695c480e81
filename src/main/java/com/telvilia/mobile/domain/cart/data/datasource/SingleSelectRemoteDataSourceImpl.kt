/*
 * Posts a change to the selection of a single cart item and returns the parsed
 * JsonCartSelectItemDTO. Unlike the select-all source, it uses the URL as given, with no
 * formatting step and no helper headers. It passes that same possibly null URL to the handler as
 * the full URL for error logging.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.JsonCartSelectItemDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.mornitoring.mulfunction.CartAbnormalApiValidationInterceptor
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class SingleSelectRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val cartApiErrorLogger: CartApiErrorLogger
) : SingleSelectRemoteDataSource {

    override fun setSingleSelect(
        url: String?,
        payload: RequestPaginationParams.AdditionalInfoPayload?,
        interceptor: Interceptor?
    ): Single<JsonCartSelectItemDTO> {
        // The nullable payload is set as the body unchanged. The caller's interceptor is
        // registered before the abnormal-response validator.
        return network.post(url, JsonCartSelectItemDTO::class.java)
            .setBody(payload)
            .interceptor(interceptor)
            .interceptor(CartAbnormalApiValidationInterceptor())
            .observe()
            .L0()
            .compose(
                CartApiDataHandler(
                    isApi = false,
                    clazz = JsonCartSelectItemDTO::class,
                    cartApiErrorLogger = cartApiErrorLogger,
                    apiFullUrl = url
                )
            )
    }

}

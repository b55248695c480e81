/*
 * Queries restock notification state by POSTing the payload to a URL built from the network's base
 * API URL and a fixed path. Headers come from CartNetworkHelper, and the single response is
 * returned after CartApiDataHandler.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.JsonRestockStateDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.dto.vo.RestockStateVO
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper

import io.reactivex.rxjava3.core.Single

class RestockRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val networkHelper: CartNetworkHelper,
    private val cartApiErrorLogger: CartApiErrorLogger
) : RestockRemoteDataSource {

    /**
     * The URL is plain concatenation with no formatting step or added separator, so the base must
     * join cleanly with a path starting with a slash. let gives the same requestUrl to the POST
     * and to the handler. The reply is decoded as JsonRestockStateDTO while the handler is given
     * RestockStateVO::class.
     */
    override fun invoke(payload: RequestPaginationParams.RestockStatePayload?): Single<*> =
        StringBuilder(network.getBaseApiUrl()).append(RESTOCK_ITEMS_URL).toString()
            .let { requestUrl ->
                network.post(requestUrl, JsonRestockStateDTO::class.java)
                    .headers(networkHelper.createHeaderInfo())
                    .setBody(payload)
                    .observe()
                    .singleOrError()
                    .compose(
                        CartApiDataHandler(
                            true,
                            RestockStateVO::class,
                            cartApiErrorLogger,
                            requestUrl
                        )
                    )
            }

    companion object {
        /**
         * Appended directly after the base API URL; the registration endpoint in
         * OosRestockRemoteDataSourceImpl extends this path with /registration.
         */
        private const val RESTOCK_ITEMS_URL = "/v3/restock/notifications"
    }
}

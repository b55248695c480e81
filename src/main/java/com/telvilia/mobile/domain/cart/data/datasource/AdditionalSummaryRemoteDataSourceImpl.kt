/*
 * Fetches the additional cart summary by POST or GET, depending on the payload. Both paths format
 * the URL through CartNetworkHelper and parse the response as JsonAdditionalSummaryDTO. invoke
 * then adds the cart headers and passes the result through CartApiDataHandler with Map as its
 * target class.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.JsonAdditionalSummaryDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import com.telvilia.mobile.network.Network
import io.reactivex.rxjava3.core.Single

class AdditionalSummaryRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val networkHelper: CartNetworkHelper,
    private val errorLogger: CartApiErrorLogger,
) : AdditionalSummaryRemoteDataSource {

    // POST with the payload as body when one is given, GET otherwise
    private fun buildRequest(
        url: String?,
        payload: RequestPaginationParams.AdditionalSummaryPayload?,
    ): Network {
        // The !! throws a NullPointerException if setBody returns null.
        return if (payload != null) {
            network.post(
                networkHelper.buildFormattedUrl(network, url),
                JsonAdditionalSummaryDTO::class.java
            ).setBody(payload)!!
        } else {
            network.get(
                networkHelper.buildFormattedUrl(network, url),
                JsonAdditionalSummaryDTO::class.java
            )
        }
    }

    override fun invoke(
        url: String?,
        payload: RequestPaginationParams.AdditionalSummaryPayload?,
    ): Single<*> {
        // Headers are added after the method is chosen, so GET and POST requests carry the same
        // headers.
        return buildRequest(url, payload)
            .headers(networkHelper.createHeaderInfo())
            .observe()
            .L0()
            .compose(
                CartApiDataHandler(
                    true,
                    Map::class,
                    errorLogger,
                    url
                )
            )
    }

}

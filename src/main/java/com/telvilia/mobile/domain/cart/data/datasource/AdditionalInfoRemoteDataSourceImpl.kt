/*
 * Posts a pagination payload to fetch additional cart info. The URL is first formatted by
 * CartNetworkHelper and the cart header info is attached. The raw response is parsed as
 * JsonAdditionalInfoDTO, and CartApiDataHandler is given CartAdditionalInfo as its target class.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.JsonAdditionalInfoDTO
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import io.reactivex.rxjava3.core.Single

class AdditionalInfoRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val networkHelper: CartNetworkHelper,
    private val errorLogger: CartApiErrorLogger,
) : AdditionalInfoRemoteDataSource {
    /**
     * A null payload is passed to setBody unchanged.
     */
    override fun invoke(url: String?, payload: RequestPaginationParams.AdditionalInfoPayload?): Single<*> {
        // The URL is formatted once and used both for the request and by the handler for logging.
        val formattedUrl = networkHelper.buildFormattedUrl(network, url)
        return network.post(formattedUrl, JsonAdditionalInfoDTO::class.java)
            .headers(networkHelper.createHeaderInfo())
            .setBody(payload)
            .observe()
            .L0()
            .compose(
                CartApiDataHandler(
                    true,
                    CartAdditionalInfo::class,
                    errorLogger,
                    formattedUrl
                )
            )
    }
}

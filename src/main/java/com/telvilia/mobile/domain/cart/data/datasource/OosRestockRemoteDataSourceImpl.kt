/*
 * Builds the restock-notification registration URL and posts restock state to a URL. getUrl yields
 * the base builder plus the registration path. setOosRestock posts to whatever URL it receives, so
 * callers can pass it getUrl's result.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler
import com.telvilia.mobile.domain.cart.dto.JsonCartItemStatusDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler

import io.reactivex.rxjava3.core.Single

class OosRestockRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : OosRestockRemoteDataSource {

    override fun getUrl(): String =
        UrlParamsHandler.createBaseBuilder(network).append(OOS_RESTOCK_URL).toString()

    /**
     * The handler gets the same class as the response type, JsonCartItemStatusDTO, with no logger
     * or URL; url and param may both be null.
     */
    override fun setOosRestock(url: String?, param: RequestPaginationParams.RestockStateParam?): Single<*> {
        return network.post(url, JsonCartItemStatusDTO::class.java)
            .setBody(param)
            .observe().singleOrError()
            .compose(CartApiDataHandler(false, JsonCartItemStatusDTO::class, null, null))
    }

    companion object {
        private const val OOS_RESTOCK_URL = "/v3/restock/notifications/registration"
    }
}

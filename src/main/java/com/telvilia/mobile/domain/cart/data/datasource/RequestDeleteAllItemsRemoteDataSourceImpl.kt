/*
 * Removes cart items in bulk. getUrl picks a partial or full removal endpoint, and invoke posts
 * the payload to the URL it is given, attaching the caller's interceptor and passing the reply,
 * logger and URL to CartApiDataHandler. getUrl must be called first with the same payload: a null
 * payload there yields the all-items endpoint even if invoke then posts a body.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.JsonCartItemStatusDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class RequestDeleteAllItemsRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val networkHelper: CartNetworkHelper,
    private val cartApiErrorLogger: CartApiErrorLogger
) : RequestDeleteAllItemsRemoteDataSource {

    /**
     * A non-null payload selects URL_PARTIAL_REMOVE and null selects URL_ALL_REMOVE; either path
     * goes through chooseMigrateUrl before buildFormattedUrl.
     */
    override fun getUrl(payload: RequestPaginationParams.DeleteAllPayload?): String {
        val targetApiEndpoint: String = if (payload != null) {
            networkHelper.chooseMigrateUrl(URL_PARTIAL_REMOVE)
        } else {
            networkHelper.chooseMigrateUrl(URL_ALL_REMOVE)
        }

        return networkHelper.buildFormattedUrl(
            network,
            targetApiEndpoint
        )
    }

    override fun invoke(
        url: String,
        payload: RequestPaginationParams.DeleteAllPayload?,
        interceptor: Interceptor?
    ): Single<*> {
        // The URL is used as given, without being formatted again, and the same string goes to the
        // handler. With a null payload, setBody receives null.
        return network.post(url, JsonCartItemStatusDTO::class.java)
            .setBody(payload)
            .interceptor(interceptor)
            .observe()
            .singleOrError()
            .compose(
                CartApiDataHandler(
                    true,
                    JsonCartItemStatusDTO::class,
                    cartApiErrorLogger,
                    url
                )
            )
    }

    companion object {
        private const val URL_PARTIAL_REMOVE = "/api/cart/v2/items/delete/ids"
        private const val URL_ALL_REMOVE = "/api/cart/v2/items/all/deletions"
    }
}

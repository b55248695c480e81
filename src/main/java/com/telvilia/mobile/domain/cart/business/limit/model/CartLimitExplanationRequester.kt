/*
 * Fetches the cart limit explanation and passes the result to the contract's callback.
 * requestLanding wraps the selected cart item ids and source type in a payload. It sends the
 * payload as the body of a request to a resolved URL template, adds the common headers, and
 * enqueues the request. Errors reach onRequestFailed after the base callback has handled them, and
 * any response reaches onRequestSucceeded.
 */
package com.telvilia.mobile.domain.cart.business.limit.model

import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.cart.business.limit.view.CartLimitExplanationContract
import com.telvilia.mobile.domain.cart.common.CartUrlUtil
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class CartLimitExplanationRequester : CartLimitExplanationContract.Requester {
    /**
     * Looked up from the module manager once for each requester instance, then used to resolve the
     * request URL.
     */
    private val network: CoupangNetwork = ModuleManager.get<CoupangNetwork>(CommonModule.NETWORK)

    override fun requestLanding(
        selectedCartItemIds: List<String>?,
        sourceType: String?,
        callback: CartLimitExplanationContract.Callback
    ) {
        val payload = CartLimitPayLoad()
        payload.selectedCartItemIds = selectedCartItemIds
        payload.sourceType = sourceType

        Network.request(
            CartUrlUtil.resolveUrlTemplate(network, "/api/cart/v3/healthDetailpage"), JsonCartLimitDTO::class.java
        )
            .headers(NetworkUtil.getCommonHeaders()).body(payload).build()
            .enqueue(object : HttpResponseCallback<JsonCartLimitDTO>() {
                override fun onError(error: HttpNetworkError) {
                    // The base handling runs before the caller is told about the failure.
                    super.onError(error)
                    callback.onRequestFailed(error)
                }

                override fun onResponse(response: JsonCartLimitDTO?) {
                    // A null response passes null, so callers must handle missing data.
                    callback.onRequestSucceeded(response?.rdata)
                }
            })
    }
}

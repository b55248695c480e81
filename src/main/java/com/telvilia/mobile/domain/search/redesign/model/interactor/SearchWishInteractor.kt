/*
 * Adds a wish with POST or removes it with DELETE at a given URL. sendWishRequest cancels the
 * stored request, builds a new one through createNetwork, and keeps it so that cancel() can stop
 * it. Results go to SearchWishResultCallback, which reports isWish back to the caller.
 */
package com.telvilia.mobile.domain.search.redesign.model.interactor

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.IRequest

class SearchWishInteractor {

    /**
     * Holds the most recently sent request; it is null until the first send.
     */
    private var request: IRequest<JsonDealList>? = null

    private fun createNetwork(isWish: Boolean, wishUrl: String): Network<JsonDealList> {
        val network = if (isWish) {
            Network.post(wishUrl, JsonDealList::class.java)
        } else {
            Network.delete(wishUrl, JsonDealList::class.java)
        }
        network.addHeaders(NetworkUtil.createHeaderInfo())
        network.excludeAuthCheck(true)
        return network
    }

    fun cancel() {
        request?.cancel()
    }

    fun sendWishRequest(url: String, isWish: Boolean, callBack: ((Boolean) -> Unit)) {
        // The earlier request is cancelled before the new one replaces it in request.
        request?.cancel()
        val result = createNetwork(isWish, url)
        request = result.buildRequest()
        request?.execute(SearchWishResultCallback(callBack, isWish))
    }
}

/*
 * Loads a cart page for the tab-management popup and deletes selected cart items, turning each
 * HTTP result into one callback call. Both requests are enqueued asynchronously with the default
 * network options. When a response arrives, validateResult is consulted first. A false answer, or
 * a body flagged as unsuccessful, goes to onError with a null error, and otherwise the page data
 * or a delete confirmation is delivered. The network module is resolved once, at construction, and
 * is used only to build the delete URL.
 */
package com.telvilia.mobile.domain.cart.model.interactor

import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.cart.common.CartUrlUtil
import com.telvilia.mobile.domain.cart.dto.JsonCartItemStatusDTO
import com.telvilia.mobile.domain.cart.dto.JsonCartPageDTO
import com.telvilia.mobile.domain.cart.vo.RequestPaginationParams
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class CartManageTabPopupInteractorImpl : CartManageTabPopupInteractor {
    private var network: CoupangNetwork = ModuleManager.get<CoupangNetwork?>(CommonModule.NETWORK)

    override fun requestItemList(url: String?, callback: CartManageTabPopupInteractor.Callback?) {
        // The url is used exactly as given, with no base URL added.
        Network.get(url, JsonCartPageDTO::class.java)
            .options(NetworkUtil.defaultOptions()).build()
            .enqueue(object : HttpResponseCallback<JsonCartPageDTO>() {
                override fun onFailure(error: HttpNetworkError) {
                    super.onFailure(error)
                    callback?.onError(error, CartManageTabPopupInteractor.Callback.REQUEST_ITEM_LIST_FAILED)
                }

                override fun onResponse(response: JsonCartPageDTO?) {
                    // Only an explicit false counts as failure, so a missing callback or a null
                    // answer leaves hasError false.
                    val hasError = callback?.validateResult(response) == false
                    // && binds tighter than ||, so a null response skips the success check and
                    // continues to onItemListLoaded(null).
                    if (hasError || response != null && !response.isSuccess) {
                        callback?.onError(null, CartManageTabPopupInteractor.Callback.REQUEST_ITEM_LIST_FAILED)
                        return
                    }

                    callback?.onItemListLoaded(response?.rdata)
                }
            })
    }

    override fun deleteItems(selectedIds: Set<Long>, callback: CartManageTabPopupInteractor.Callback?) {
        // The selected ids are wrapped in a payload that becomes the POST body. An empty set is
        // not checked and still sends a request.
        val jsonData = RequestPaginationParams.DeleteAllPayload(selectedIds)
        // The relative delete path is resolved through the network module rather than used as
        // given.
        val url = CartUrlUtil.resolveUrlTemplate(network, CART_DELETE_URL)

        Network.post(url, JsonCartItemStatusDTO::class.java)
            .body(jsonData)
            .options(NetworkUtil.defaultOptions()).build()
            .enqueue(object : HttpResponseCallback<JsonCartItemStatusDTO>() {
                override fun onFailure(error: HttpNetworkError?) {
                    super.onFailure(error)
                    callback?.onError(error, CartManageTabPopupInteractor.Callback.REQUEST_ITEM_LIST_FAILED)
                }

                override fun onResponse(response: JsonCartItemStatusDTO?) {
                    val hasError = callback?.validateResult(response) == false
                    // The check mirrors requestItemList: an explicit false from validateResult, or
                    // a body flagged unsuccessful, means failure, while a null body counts as
                    // success.
                    if (hasError || response != null && !response.isSuccess) {
                        callback?.onError(null, CartManageTabPopupInteractor.Callback.DELETE_FAILED)
                        return
                    }

                    // No response data is passed on. The caller only learns that the deletion went
                    // through.
                    callback?.onDeleteSucceeded()
                }
            })
    }

    companion object {
        private val CART_DELETE_URL: String = "/api/cart/v2/items/delete/ids"
    }
}

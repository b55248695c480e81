/*
 * Sends a request to remove one item from a bundle, using the URL held in CartModel.apiInfo. The
 * URL is resolved through CartUrlUtil with the network module. The three identifiers go in the
 * request body. The caller's callback runs on both success and failure, so it can refresh in
 * either case.
 */
package com.telvilia.mobile.domain.cart.model.interactor

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.cart.common.CartUrlUtil
import com.telvilia.mobile.domain.cart.model.CartModel
import com.telvilia.mobile.domain.cart.model.JsonCartRemoveBundleItemDTO
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

object CartBundleItemInteractor {

    fun deleteBundleItem(cartItemId: Long?, vendorItemId: Long?, bundleId: String?, callback: () -> Unit) {
        // If apiInfo or its URL is null, the method returns at once and the callback is never
        // invoked.
        val url = CartModel.apiInfo?.deleteBundleItemUrl ?: return
        val buildUrl: String =
            CartUrlUtil.buildApiUrl(ModuleManager.get(CommonModule.NETWORK), url, null)
        // Null identifiers stay in the map as null values, and the body is built from it as is.
        val params = mapOf(
            "cartItemId" to cartItemId,
            "vendorItemId" to vendorItemId,
            "bundleId" to bundleId
        )
        Network.request(buildUrl, JsonCartRemoveBundleItemDTO::class.java)
            .body(params)
            .headers(NetworkUtil.defaultHeaders())
            .build()
            .execute(object : HttpResponseCallback<JsonCartRemoveBundleItemDTO>() {
                override fun onError(error: HttpNetworkError?) {
                    super.onError(error)
                    // Invoked after the base error handling, so failure still lets the caller
                    // refresh the cart.
                    callback()
                }

                override fun onResponse(response: JsonCartRemoveBundleItemDTO?) {
                    // The callback runs before logging, and a null response sends null log data.
                    callback()
                    val logData = response?.rData?.logging
                    ComponentLogFacade.sendLog(logData)
                }
            })
    }
}

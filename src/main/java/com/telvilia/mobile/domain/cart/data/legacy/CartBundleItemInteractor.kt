/*
 * Sends a bundle-item removal request for one cart item to the URL set in the cart API info. It
 * then notifies the caller through a no-argument callback, whether the request succeeds or fails.
 * On success it also passes the response's logging data to the exposure-log facade.
 */
package com.telvilia.mobile.domain.cart.data.legacy

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.CartRemoveBundleItemDTO
import com.telvilia.mobile.domain.cart.dto.JsonCartRemoveBundleItemDTO
import com.telvilia.mobile.domain.cart.presentation.model.CartModel
import com.telvilia.mobile.domain.cart.util.CartUrlUtil
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

object CartBundleItemInteractor {
    fun deleteBundleItem(network: CoupangNetwork, cartItemId: Long?, vendorItemId: Long?, bundleId: String?, callback: () -> Unit) {
        // With no configured delete URL the method returns before any request is made, and the
        // callback is never invoked.
        val url: String = CartModel.getApiInfo()?.deleteBundleItemUrl ?: return

        val reformedUrl: String = CartUrlUtil.buildApiUrl(network, url, null)

        // Null ids stay in the body map as null values; they are not dropped.
        val params: Map<String, Any?> = mapOf(
            "cartItemId" to cartItemId,
            "vendorItemId" to vendorItemId,
            "bundleId" to bundleId
        )

        network.post(reformedUrl, JsonCartRemoveBundleItemDTO::class.java)
            .setBody(params)
            .build()
            .execute(object : HttpResponseCallback<JsonCartRemoveBundleItemDTO?>() {
                override fun onResponse(responseData: JsonCartRemoveBundleItemDTO?) {
                    // The callback runs before the logging data is read, so the caller is notified
                    // even when the response or its logging data is null.
                    callback()
                    val rData: CartRemoveBundleItemDTO? = responseData?.getRData()
                    val logging: LoggingVO? = rData?.getLogging()
                    ComponentLogFacade.sendExposureLogs(logging)
                }

                override fun onError(error: HttpNetworkError) {
                    // The callback runs after the base error handling, so the error path notifies
                    // the caller too.
                    super.onError(error)
                    callback()
                }
            })
    }
}

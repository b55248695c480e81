/*
 * Fetches cart tab data and a wish-list count over HTTP and hands the results to a callback the
 * caller supplies. Both methods build a GET with the default network options and enqueue it, so
 * results arrive later through the callback instead of as return values. The network module and
 * the device user are looked up from the module registry once, at construction, and reused for
 * every request. Each failure goes to onError with a fixed string tag for that request, and each
 * successful body is reduced to a single field before delivery.
 */
package com.telvilia.mobile.domain.cart.model.interactor

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.cart.dto.CartTabDTO
import com.telvilia.mobile.domain.wish.common.dto.WishCountVO
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class CartInteractorImpl : CartInteractor {
    private var network: CoupangNetwork = ModuleManager.get<CoupangNetwork?>(CommonModule.NETWORK)
    private var deviceUser: DeviceUser = ModuleManager.get<DeviceUser?>(CommonModule.DEVICE_USER)

    override fun requestTabs(url: String, callback: CartInteractor.Callback?) {
        // Tab URLs are relative: the module's configured base URL is put in front, so a url of
        // "/tabs" becomes base + "/tabs".
        val host = network.getConfig().getBaseUrl()
        Network.get(host + url, CartTabDTO::class.java)
            .options(NetworkUtil.defaultOptions()).build()
            .enqueue(object : HttpResponseCallback<CartTabDTO>() {
                override fun onFailure(error: HttpNetworkError) {
                    // The base class handling runs first, and the caller hears of the error only
                    // after it.
                    super.onFailure(error)
                    callback?.onError(error, "request_tab_failed")
                }

                override fun onResponse(response: CartTabDTO?) {
                    // A null body is passed on as null rather than reported as an error, so
                    // onTabLoaded has to accept null.
                    callback?.onTabLoaded(response?.rdata)
                }
            })
    }

    override fun requestWishCount(url: String, callback: CartInteractor.Callback?) {
        // The url argument is a format pattern whose first specifier receives the user id, so
        // "/wish/%s/count" with id 42 becomes "/wish/42/count". No base URL is added here, unlike
        // requestTabs.
        val url = String.format(url, deviceUser.getUserId())
        Network.get(url, WishCountVO::class.java)
            .options(NetworkUtil.defaultOptions()).build()
            .enqueue(object : HttpResponseCallback<WishCountVO>() {
                override fun onFailure(error: HttpNetworkError) {
                    super.onFailure(error)
                    callback?.onError(error, "request_wish_count_failed")
                }

                override fun onResponse(response: WishCountVO?) {
                    callback?.onWishCountLoaded(response?.count)
                }
            })
    }
}

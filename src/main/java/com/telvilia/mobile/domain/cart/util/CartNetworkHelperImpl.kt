/*
 * Builds cart API URLs and request headers by delegating to the URL migration helper, CartUrlUtil
 * and the network util provider. Only assembleGetApi has logic of its own: it puts the cart API
 * host for the given network in front of the path and appends each map entry as a query parameter.
 */
package com.telvilia.mobile.domain.cart.util

import android.util.Pair
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.util.uri.appendQueryParam
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil

/**
 * 장바구니에서 사용하는 Network 관련 기능들의 구현 클래스입니다.
 */
class CartNetworkHelperImpl(
    private val cartUrlMigrateUtil: CartUrlMigrateUtil,
    private val networkUtilProvider: NetworkUtilProvider
) : CartNetworkHelper {

    override fun assembleGetApi(
        network: CoupangNetwork, apiUrl: String, params: MutableMap<*, *>?
    ): String {
        var result: String = cartUrlMigrateUtil.getCartApiHost(network) + apiUrl

        if (params != null) {
            // Keys and values are cast to String, which throws for other types. When
            // appendQueryParam returns null, the previous URL is kept and that parameter is
            // dropped; for example, path "/cart" with {a=1} becomes host + "/cart" with a=1
            // appended.
            for ((key, value) in params) {
                var temp = result.appendQueryParam(
                    key as String, value as String
                )
                if (temp != null) {
                    result = temp
                }
            }
        }

        return result
    }

    override fun buildApiUrl(
        network: CoupangNetwork, apiUrl: String, queryParams: Array<Pair<*, *>>?
    ): String {
        return CartUrlUtil.buildUrlWithParams(network, apiUrl, queryParams)
    }

    override fun buildFormattedUrl(
        network: CoupangNetwork, urlFormat: String?, vararg params: String?
    ): String {
        return CartUrlUtil.formatUrl(network, urlFormat, *params)
    }

    /**
     * Returns the migrated endpoint mapped to this URL, or the URL itself when there is none.
     */
    override fun chooseMigrateUrl(url: String): String {
        return cartUrlMigrateUtil.choose(url)
    }

    override fun createHeaderInfo(): Map<*, *>? {
        return networkUtilProvider.createHeaderInfo()
    }
}

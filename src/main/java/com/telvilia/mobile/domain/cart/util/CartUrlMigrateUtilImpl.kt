/*
 * Maps cart URLs to migrated endpoints and creates CartEndpoints lazily, so its Hilt lookup
 * happens on the first choose call. choose returns the resolved URL when it is non-empty and the
 * original URL otherwise. getCartApiHost returns the network's mobile API HTTP/2 URL.
 */
package com.telvilia.mobile.domain.cart.util

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil

class CartUrlMigrateUtilImpl : CartUrlMigrateUtil {
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls share one
     * CartEndpoints instance.
     */
    private val cartEndpointsLazy: Lazy<CartEndpoints> = lazy        { createCartEndpoints() }

    override fun getCartApiHost(network: CoupangNetwork): String? {
        return network.getCoupangUrl().mobileApiHttp2Url
    }

    override fun choose(url: String): String {
        val migrateUrl: String = getCartEndpoints().resolveEndpoint(url)
        return if (migrateUrl.length != 0) migrateUrl else url
    }

    private fun createCartEndpoints(): CartEndpoints {
        return CartEndpoints()
    }

    private fun getCartEndpoints(): CartEndpoints {
        return cartEndpointsLazy.value
    }
}

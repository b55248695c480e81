/*
 * Resolves a named endpoint to a URL through a provider fetched once, at construction, from the
 * Hilt entry point on the application context. If that provider was never obtained,
 * resolveEndpoint returns an empty string for every name, which callers read as "no mapping".
 */
package com.telvilia.mobile.domain.cart.util

import android.content.Context
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.cart.common.module.CartEndpointsProvider
import com.telvilia.mobile.domain.cart.di.module.CartModuleEntryPoint
import com.telvilia.mobile.duplo.ModuleManager
import dagger.hilt.EntryPoints

class CartEndpoints {
    private var cartEndpointsProvider: CartEndpointsProvider? = null

    /**
     * Creates a new instance.
     */
    public constructor() {
        // Any Throwable from the context or entry-point lookup is swallowed, so construction never
        // fails and the provider simply stays null.
        try {
            val context: Context = ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT)
            val entryPoint: CartModuleEntryPoint = EntryPoints.get<CartModuleEntryPoint>(
                context, CartModuleEntryPoint::class.java
            )
            cartEndpointsProvider = entryPoint.getCartEndpointsProvider()
        } catch (e:Throwable) {
            /* no-op */
        }
    }

    public fun resolveEndpoint(endpointName: String?): String {
        return cartEndpointsProvider?.getCartEndpoints()?.getEndpointUrl(endpointName) ?: ""
    }
}

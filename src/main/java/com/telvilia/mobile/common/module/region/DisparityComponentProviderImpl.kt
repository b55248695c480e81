/*
 * Picks a component implementation for the store's current region, falling back to the UNKNOWN
 * region's provider and then to a NoOp proxy of the requested class.
 */
package com.telvilia.mobile.common.module.region

import com.telvilia.mobile.foundation.mvp.internal.NoOp
import com.telvilia.mobile.i18n.region.RegionCode
import com.telvilia.mobile.i18n.region.RegionDataSource
import javax.inject.Provider

class DisparityComponentProviderImpl<T>(
    private val components: Map<Disparity, Provider<@JvmSuppressWildcards T>>
    , private val regionStore: RegionDataSource
) : DisparityComponentProvider<T> {

    override fun get(component: Class<T>): T {
        // Rebuilt on every call; if several Disparity keys share a region, mapKeys keeps the last
        // one.
        val map: Map<RegionCode, Provider<T>> = components.mapKeys { (key, _) ->
            key.region
        }

        // A new instance comes from Provider.get() only when a provider matches; otherwise the
        // proxy is built from the component class.
        return (map[regionStore.regionCode] ?: map[RegionCode.UNKNOWN])?.get()
                ?: NoOp.createNoOpProxy(component)
                as T
    }
}

/*
 * Hands out one lazily built RegionBehavior per provider instance: the first getRegionBehavior
 * call asks regionDataSourceProvider for a source, wraps it in RegionManagerImpl and caches it,
 * and later calls return that cached object.
 */
package com.telvilia.mobile.common.i18n.region

import com.telvilia.mobile.i18n.region.RegionBehavior
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionDataSource
import com.telvilia.mobile.i18n.region.internal.RegionDataSourceProvider
import com.telvilia.mobile.i18n.region.internal.RegionManagerImpl

class ECommerceRegionBehaviorProviderImpl(
    private val regionDataSourceProvider: RegionDataSourceProvider
) : RegionBehaviorProvider {
    // Volatile + double-check 로 싱글톤 lazy 초기화
    @Volatile
    private var regionBehavior: RegionBehavior? = null

    /**
     * Only called under the lock in getRegionBehavior, so each provider builds at most one
     * instance.
     */
    private fun createRegionBehavior(source: RegionDataSource): RegionBehavior {
        return RegionManagerImpl(source)
    }

    override fun getRegionBehavior(): RegionBehavior {
        return regionBehavior
            ?: synchronized(this) {
                regionBehavior
                    ?: createRegionBehavior(regionDataSourceProvider.get())
                        .also { regionBehavior = it }
            }
    }
}

/*
 * Hands out one region data source given at construction.
 */
package com.telvilia.mobile.region

import com.telvilia.mobile.i18n.region.RegionDataSource
import com.telvilia.mobile.i18n.region.internal.RegionDataSourceProvider

class RegionDataSourceProviderImpl(
    private val dataSource: RegionDataSource
) : RegionDataSourceProvider {
    /**
     * Every call returns the same injected instance.
     */
    override fun get(): RegionDataSource {
        return dataSource
    }
}

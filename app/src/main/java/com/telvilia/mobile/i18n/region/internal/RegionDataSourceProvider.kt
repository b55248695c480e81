/*
 * Supplies the RegionDataSource that holds the selected region code.
 */
package com.telvilia.mobile.i18n.region.internal

import com.telvilia.mobile.i18n.region.RegionDataSource

interface RegionDataSourceProvider {
    fun get(): RegionDataSource
}

/*
 * Holds one in-memory entry. A read returns the stored warehouse only for a URL exactly equal to
 * the saved one, and each save replaces the URL and warehouse together.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.WarehouseVO

// Keeps only the warehouse of the most recently saved URL.
class WarehouseLocalDataSourceImpl : WarehouseLocalDataSource {

    private var cachedUrl: String? = null
    private var cachedWarehouse: WarehouseVO? = null

    /**
     * Example: save for URL a, then save for URL b. A later read for a returns null, because only
     * b is held.
     */
    override fun getWarehouse(url: String): WarehouseVO? =
        if (url == cachedUrl) {
            cachedWarehouse
        } else {
            null
        }

    override fun saveWarehouse(url: String, result: WarehouseVO) {
        cachedUrl = url
        cachedWarehouse = result
    }
}

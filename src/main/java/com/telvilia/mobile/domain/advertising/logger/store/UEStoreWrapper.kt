/*
 * Groups unit stores by item type. Enriched items go to a single database store, and every other
 * type goes to a key-value store followed by a database store. Both arrays are created lazily on
 * first use, and each creates its own UEDBStore.
 */
package com.telvilia.mobile.domain.advertising.logger.store

import android.content.Context
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics
import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutor

class UEStoreWrapper(
    private val appContext: Context,
    logExecutor: LogExecutor,
    private val adMetrics: AdMetrics
) : UEStore {

    private val unitStores by lazy { createUnitStores(logExecutor) }
    private val dbStores by lazy { createDbStores(logExecutor) }

    private fun selectStores(type: Int) = when (type) {
        UEStoreItem.Type.Enriched.ordinal -> dbStores
        else -> unitStores
    }

    private fun createUnitStores(logExecutor: LogExecutor) = arrayOf<UEUnitStore>(
        UEKVStore(appContext, logExecutor, adMetrics),
        UEDBStore(appContext, logExecutor, adMetrics)
    )

    private fun createDbStores(logExecutor: LogExecutor) = arrayOf(
        UEDBStore(appContext, logExecutor, adMetrics)
    )

    override fun insert(item: UEStoreItem): Boolean {
        // any stops at the first store that accepts the item, so a later store is tried only when
        // an earlier insert returns false.
        return selectStores(item.type).any { it.insert(item) }
    }

    override fun iterator(type: Int): Iterator<UEUnitStore> = selectStores(type).iterator()

}

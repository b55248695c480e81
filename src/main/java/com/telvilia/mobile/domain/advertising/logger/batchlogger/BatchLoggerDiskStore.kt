/*
 * Persists batch logger items in two tiers: an mmap-backed store tried first and an SQLite store
 * as fallback. Each item records which tier holds it. Inserts return the tier used, and loads tag
 * each item with the tier it came from. Deletes and restores use that tag to send each item back
 * to its own store. Either store may be null, in which case that tier is skipped.
 */
package com.telvilia.mobile.domain.advertising.logger.batchlogger

import android.content.Context
import com.telvilia.mobile.domain.advertising.logger.batchlogger.BatchLoggerItem.DiskStoreType
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsCountType
import com.telvilia.mobile.domain.advertising.logger.store.UEDBStore
import com.telvilia.mobile.domain.advertising.logger.store.UEKVStore
import com.telvilia.mobile.domain.advertising.logger.store.UEStore
import com.telvilia.mobile.domain.advertising.logger.store.UEStoreItem
import com.telvilia.mobile.domain.advertising.logger.store.UEUnitStore
import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutor

/**
 * Batch Logger item disk store
 */
internal class BatchLoggerDiskStore(
    private val config: BatchLoggerConfig,
    private val mmapStore: UEUnitStore?,
    private val sqliteStore: UEUnitStore?,
    private val adMetrics: AdMetrics
) {

    /**
     * Builds both tiers anew, each named with config.diskStoreNamePostfix.
     */
    constructor(
        context: Context,
        config: BatchLoggerConfig,
        logExecutor: LogExecutor,
        adMetrics: AdMetrics
    ) : this(
        config,
        UEKVStore(
            context = context,
            logExecutor = logExecutor,
            adMetrics = adMetrics,
            namePostfix = config.diskStoreNamePostfix
        ),
        UEDBStore(
            context = context,
            logExecutor = logExecutor,
            adMetrics = adMetrics,
            namePostfix = config.diskStoreNamePostfix
        ),
        adMetrics
    )

    /**
     * Reuses tiers from an existing UEStore by taking the first UEKVStore and the first UEDBStore
     * its iterator yields for the configured type. Either can be absent and then becomes null.
     */
    constructor(
        config: BatchLoggerConfig,
        ueStore: UEStore,
        adMetrics: AdMetrics
    ) : this(
        config,
        ueStore.iterator(config.type.ordinal).asSequence().find { it is UEKVStore },
        ueStore.iterator(config.type.ordinal).asSequence().find { it is UEDBStore },
        adMetrics
    )

    private fun filterByDiskStoreType(
        list: List<BatchLoggerItem>,
        type: DiskStoreType
    ): List<UEStoreItem>? {
        // Returning null instead of an empty list lets callers skip the store call entirely.
        return list.filter { it.diskStoreType == type }.map { it.ueStoreItem }
            .takeIf { it.isNotEmpty() }
    }

    fun loadItems(limitCount: Int): List<BatchLoggerItem> {
        return mutableListOf<BatchLoggerItem>().apply {
            mmapStore?.get(
                type = config.type.ordinal,
                limitCount = limitCount
            )?.map {
                UEBatchLoggerItem(
                    it, DiskStoreType.MMAP
                )
            }?.let { addAll(it) }

            // SQLite only fills the remainder: with limitCount 10 and 7 mmap items, SQLite is
            // asked for 3; with 10 mmap items it is not queried.
            val restCount = limitCount - this.size
            if (restCount > 0) {
                sqliteStore?.get(
                    type = config.type.ordinal,
                    limitCount = restCount
                )?.map {
                    UEBatchLoggerItem(
                        it, DiskStoreType.SQLITE
                    )
                }?.let { addAll(it) }
            }
        }
    }

    fun insertItem(item: BatchLoggerItem): DiskStoreType {
        if (mmapStore?.insert(item.ueStoreItem) == true) {
            return DiskStoreType.MMAP
        } else {
            // Counted whenever the mmap tier did not accept the item, including when mmapStore is
            // null.
            adMetrics.increment(AdMetricsCountType.MMAP_INSERT_FAILED)
        }
        if (sqliteStore?.insert(item.ueStoreItem) == true) {
            return DiskStoreType.SQLITE
        } else {
            adMetrics.increment(AdMetricsCountType.SQLITE_INSERT_FAILED)
        }
        // NONE means neither tier stored the item.
        return DiskStoreType.NONE
    }

    fun deleteItems(items: List<BatchLoggerItem>) {
        filterByDiskStoreType(items, DiskStoreType.MMAP)?.let {
            // Items go in handle's first argument here and in its second argument in restoreItems.
            mmapStore?.handle(it, emptyList())
        }
        filterByDiskStoreType(items, DiskStoreType.SQLITE)?.let {
            sqliteStore?.handle(it, emptyList())
        }
    }

    fun restoreItems(items: List<BatchLoggerItem>) {
        filterByDiskStoreType(items, DiskStoreType.MMAP)?.let {
            mmapStore?.handle(emptyList(), it)
        }
        filterByDiskStoreType(items, DiskStoreType.SQLITE)?.let {
            sqliteStore?.handle(emptyList(), it)
        }
    }

}

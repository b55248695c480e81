/*
 * Holds the current snapshot under a lock and records each new snapshot in an LRU cache keyed by
 * its snapshot key.
 */
package com.telvilia.mobile.abtest.internal.data.snapshot

import android.util.LruCache
import com.telvilia.mobile.abtest.dto.ABTestItem
import com.telvilia.mobile.abtest.snapshot.SnapshotKey

internal class Snapshots {
    private val cache = object: LruCache<SnapshotKey, SnapshotImpl>(CACHE_MAX_SIZE) {
        // Each entry counts as one, so the cache keeps the 1000 most recently used snapshots.
        override fun sizeOf(key: SnapshotKey, value: SnapshotImpl): Int = 1
    }
    private var current: SnapshotImpl = SnapshotImpl.createEmpty()

    @Synchronized
    fun getItem(abTestKey: Int): ABTestItem = current.getABTestItem(abTestKey)

    internal fun getCurrent(): SnapshotImpl = current

    @Synchronized
    fun update(latestABData: Map<Int, ABTestItem>) {
        current = SnapshotImpl.update(current, latestABData)
        cache.put(current.snapshotKey, current)
    }

    @Synchronized
    fun reset(latestABData: Map<Int, ABTestItem>) {
        // Unlike update, earlier items are dropped and only the given data remains.
        current = SnapshotImpl.update(SnapshotImpl.createEmpty(), latestABData)
        cache.put(current.snapshotKey, current)
    }

    companion object {
        private const val CACHE_MAX_SIZE = 1000
    }
}

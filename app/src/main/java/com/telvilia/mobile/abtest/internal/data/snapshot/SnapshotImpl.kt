/*
 * Immutable set of A/B test items, built by laying newly received items over a previous snapshot,
 * with each snapshot tagged by a new time-based key.
 */
package com.telvilia.mobile.abtest.internal.data.snapshot

import com.telvilia.mobile.abtest.dto.ABTestItem
import com.telvilia.mobile.abtest.snapshot.Snapshot
import com.telvilia.mobile.abtest.snapshot.SnapshotKey
import java.util.Collections

internal class SnapshotImpl private constructor(current: Map<Int, ABTestItem>, updated: Map<Int, ABTestItem>) : Snapshot {
    override val snapshotKey: SnapshotKey = SnapshotKeyImpl()
    /**
     * Items in updated replace those with the same key, so current {1: x, 2: y} plus updated {2:
     * z} gives {1: x, 2: z}.
     */
    private val abTestItems: Map<Int, ABTestItem> = HashMap(current).apply { putAll(updated) }.let {
        Collections.unmodifiableMap(it)
    }

    override fun getABTestItem(abTestKey: Int): ABTestItem {
        // A key with no stored item still yields an item, with variant "A".
        return abTestItems[abTestKey] ?: ABTestItem(abTestKey, "A")
    }

    override fun iterateABTestItem(): Iterator<ABTestItem> {
        return abTestItems.values.iterator()
    }

    companion object {
        fun createEmpty(): SnapshotImpl = SnapshotImpl(LinkedHashMap(), LinkedHashMap())

        fun update(previous: SnapshotImpl, updated: Map<Int, ABTestItem>): SnapshotImpl = SnapshotImpl(previous.abTestItems, updated)
    }
}

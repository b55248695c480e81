package com.telvilia.mobile.abtest.snapshot

import com.telvilia.mobile.abtest.dto.ABTestItem

/**
 * One fixed set of A/B test items, identified by its snapshotKey.
 */
interface Snapshot {
    val snapshotKey: SnapshotKey

    fun getABTestItem(abTestKey: Int): ABTestItem

    fun iterateABTestItem(): Iterator<ABTestItem>
}

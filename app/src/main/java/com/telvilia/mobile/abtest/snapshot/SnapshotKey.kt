package com.telvilia.mobile.abtest.snapshot

/**
 * Identifies one snapshot of the A/B test items; SnapshotKeyImpl gives each snapshot its own value.
 */
interface SnapshotKey {
    val keyValue: Long
}

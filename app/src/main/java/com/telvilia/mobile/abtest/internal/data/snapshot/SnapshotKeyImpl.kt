/*
 * Snapshot key whose value defaults to the nanosecond clock at creation.
 */
package com.telvilia.mobile.abtest.internal.data.snapshot

import com.telvilia.mobile.abtest.snapshot.SnapshotKey

internal data class SnapshotKeyImpl(override val keyValue: Long = System.nanoTime()): SnapshotKey

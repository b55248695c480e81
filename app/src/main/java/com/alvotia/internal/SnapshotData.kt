package com.alvotia.internal

internal data class SnapshotData(
    @JvmField val items: List<RecordData2>?,
    @JvmField val count: Int?,
    @JvmField val limit: Int?,
    @JvmField val enabled: Boolean?
)

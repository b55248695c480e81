package com.alvotia.internal

internal data class SnapshotData(
    val items: List<RecordData2>?,
    val count: Int?,
    val limit: Int?,
    val enabled: Boolean?
)

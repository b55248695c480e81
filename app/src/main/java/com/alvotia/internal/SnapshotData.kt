package com.alvotia.internal

internal data class SnapshotData(
    val items: ArrayList<String?>?,
    val count: Int?,
    val limit: Int?,
    val enabled: Boolean?
)

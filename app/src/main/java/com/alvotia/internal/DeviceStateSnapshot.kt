package com.alvotia.internal

data class DeviceStateSnapshot(
    val level: Int?,
    val label: String?,
    val count: Int?,
    val tag: String?,
    val enabled: Boolean?,
    val score: Int?,
    val rank: Int?,
    val active: Boolean?,
    val timestamp: Long?,
)

package com.alvotia.internal

internal data class SessionRecord4(
    val startTime: Long?,
    val sessionId: String?,
    val endTime: Long?,
    val events: ArrayList<EventEntry>?,
    val duration: Long?,
    val device: DeviceStateSnapshot?
)

package com.alvotia.internal

/** The session part of a [SignalPayload]: its header payload and its (start, end, duration) timing. */
internal data class SessionInfo(
    val header: EventPayload2?,
    val timing: Triple<Long, Long, Long?>?
)

/*
 * Holds an event's optional row id, UUID string, timestamp and payload.
 */
package com.alvotia.internal

import java.util.UUID

internal data class TrackedEvent(
    val rowId: Long?,
    val uuid: String,
    val timestampMillis: Long,
    val metadata: EventPayload,
) {
    /**
     * Leaves rowId null and draws a random UUID, so two calls with equal arguments do not compare
     * equal.
     */
    constructor(timestampMillis: Long, metadata: EventPayload) : this(
        rowId = null,
        uuid = UUID.randomUUID().toString(),
        timestampMillis = timestampMillis, metadata = metadata,
    )
}

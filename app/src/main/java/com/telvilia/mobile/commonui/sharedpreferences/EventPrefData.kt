/*
 * Holds one recorded event as an id, a millisecond timestamp and a validity duration in seconds,
 * and converts it to and from an id:timestamp:duration string; equality and hashing compare all
 * three fields.
 */
package com.telvilia.mobile.commonui.sharedpreferences

class EventPrefData(val eventId: String, val timestamp: Long, val durationSeconds: Long) {
    override fun toString(): String = "$eventId:$timestamp:$durationSeconds"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventPrefData) return false
        if (eventId != other.eventId) return false
        if (timestamp != other.timestamp) return false
        if (durationSeconds != other.durationSeconds) return false
        return true
    }

    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + durationSeconds.hashCode()
        return result
    }

    companion object {
        fun parse(value: String): EventPrefData {
            val tokens = value.split(":")
            // Fewer than three tokens throws IndexOutOfBoundsException, while a non-numeric
            // timestamp or duration becomes 0, e.g. "a:5:x" gives ("a", 5, 0).
            return EventPrefData(tokens[0], tokens[1].toLongOrNull() ?: 0L, tokens[2].toLongOrNull() ?: 0L)
        }
    }
}

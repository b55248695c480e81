/*
 * Signals that data collection is turned off; equality rests only on the fixed reason text.
 */
package com.alvotia.internal

internal class DataCollectionDisabledException() : MessageException("SDK data collection is disabled") {
    val reason: String = "SDK data collection is disabled"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataCollectionDisabledException) return false
        // Every instance carries the same reason, so any two instances compare equal.
        return reason == other.reason
    }

    override fun hashCode(): Int = reason.hashCode()
}

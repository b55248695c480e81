package com.alvotia.internal

/**
 * Thrown when no new data is available for the given source.
 */
class NoNewDataException(val failedOp: String) : ProbeException("Data Exception: no new data available for $failedOp") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NoNewDataException) return false

        if (failedOp != other.failedOp) return false

        return true
    }

    override fun hashCode(): Int = failedOp.hashCode()
}

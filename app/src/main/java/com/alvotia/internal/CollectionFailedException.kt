package com.alvotia.internal

/**
 * Thrown when data could not be gathered in a given operation.
 */
class CollectionFailedException(val failingOp: String) : ProbeException("Data Exception: SDK stopped. Failure collecting $failingOp") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CollectionFailedException) return false

        if (failingOp != other.failingOp) return false

        return true
    }

    override fun hashCode(): Int = failingOp.hashCode()
}

/*
 * Signals that the producer for producerId is busy. Equality and hashCode use only producerId, so
 * two instances for the same producer compare equal whatever their stack traces.
 */
package com.alvotia.internal

internal class ProducerBusyException(
    val producerId: String
) : ProbeException("Data Exception: producer for $producerId is busy") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProducerBusyException) return false

        if (producerId != other.producerId) return false

        return true
    }

    override fun hashCode(): Int = producerId.hashCode()
}

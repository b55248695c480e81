/*
 * Pairs an event payload with its mapped address info. Either part may be null. Equality compares
 * both parts, so two pairs with equal parts are equal and hash alike.
 */
package com.alvotia.internal

internal class EventRecordAddressPair(
    val key: EventPayload2?,
    val value: GeoDeviceInfo?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventRecordAddressPair) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        // This is the usual 31-multiplier hash, and a null part counts as 0. For example, a pair
        // with both parts null hashes to 31 * 0 + 0 = 0.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
